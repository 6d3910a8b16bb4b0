/*
 * Returns the serializer from the GetSuggestionsRequest companion, exposed through an instance of
 * this holder.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

public final class ReportSerializers {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return GetSuggestionsRequest.Companion.serializer();
    }
}
