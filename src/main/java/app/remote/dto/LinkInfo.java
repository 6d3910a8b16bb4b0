/*
 * Holds url and title, which are both required, plus an optional width.
 */
package app.remote.dto;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class LinkInfo {
    public final String url;
    public final String title;
    public final Integer width;
    @NotNull
    public static final ImageSerializerHolder Companion = new ImageSerializerHolder();

    public LinkInfo(int i, String str, String str2, Integer num) {
        // Only bits 0 and 1 are checked, so an absent width never causes a missing-field error.
        if (3 != (i & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 3, CheckAddressResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = str;
        this.title = str2;
        // Bit 2 (value 4) marks width as present. i = 3 stores null whatever num holds, while i =
        // 7 stores num.
        if ((i & 4) == 0) {
            this.width = null;
        } else {
            this.width = num;
        }
    }
}
