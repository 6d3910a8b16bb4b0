/*
 * Returns the TordeLixSuccessSerializer singleton, which Price.Companion exposes.
 */
package app.model6;

import org.jetbrains.annotations.NotNull;

public final class PriceSerializerCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TordeLixSuccessSerializer.INSTANCE;
    }
}
