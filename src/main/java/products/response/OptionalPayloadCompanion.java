package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives OptionalPayload its serializer, the single PreviousOrdersAttrsSerializer instance, every
 * time.
 */
public final class OptionalPayloadCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PreviousOrdersAttrsSerializer.INSTANCE;
    }
}
