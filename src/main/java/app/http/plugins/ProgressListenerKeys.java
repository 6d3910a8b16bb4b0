/*
 * Gives the attribute keys for download progress listeners and upload progress listeners.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public abstract class ProgressListenerKeys {
    public static final AttributeKey downloadKey = new AttributeKey("DownloadProgressListenerAttributeKey");
    public static final AttributeKey uploadKey = new AttributeKey("UploadProgressListenerAttributeKey");
}
