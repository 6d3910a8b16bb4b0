/*
 * Holds a serializable content description whose five fields are all required, and Companion
 * yields TordeLixSerializer. The constructor copies every argument as given once the presence
 * check passes.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ContentInfo {
    public final int version;

    public final String name;

    public final String author;

    public final String description;

    public final String url;

    @NotNull
    public static final Companion2 Companion = new Companion2();

    public ContentInfo(int seen0, int version, String name, String author, String description, String url) {
        // 31 is binary 11111, one bit per field from version to url. Example: seen0 = 15 lacks bit
        // 16 for url, so the exception is thrown.
        if (31 != (seen0 & 31)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 31, TordeLixSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        this.name = name;
        this.author = author;
        this.description = description;
        this.url = url;
    }
}
