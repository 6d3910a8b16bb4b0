package app.http.plugins;

import app.attributes.TypedKey;

public abstract class ProgressListenerKeys {
    /**
     * Download and upload use separate keys so their listeners never overwrite each other.
     */
    public static final TypedKey downloadKey = new TypedKey("DownloadProgressListenerAttributeKey");
    public static final TypedKey uploadKey = new TypedKey("UploadProgressListenerAttributeKey");
}
