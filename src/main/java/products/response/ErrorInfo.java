/*
 * Decoded error with an optional code and an optional text. Each is null unless its presence bit,
 * 1 for the code and 2 for the text, is set, so an empty input yields two nulls.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ErrorInfo {
    @NotNull
    public static final ErrorInfoCompanion Companion = new ErrorInfoCompanion();

    public final String errorCode;

    public final String errorText;

    // seen: bitmask of the fields present in the decoded input
    public ErrorInfo(int seen, String errorCode, String errorText) {
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, DishBannerSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // For example, seen = 2 gives a null errorCode and keeps errorText as passed.
        if ((seen & 1) == 0) {
            this.errorCode = null;
        } else {
            this.errorCode = errorCode;
        }
        if ((seen & 2) == 0) {
            this.errorText = null;
        } else {
            this.errorText = errorText;
        }
    }
}
