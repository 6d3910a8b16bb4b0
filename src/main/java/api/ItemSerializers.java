/*
 * Returns the kotlinx serialization serializer held by the ApplyPromoCodeRequest companion object.
 */
package api;

import org.jetbrains.annotations.NotNull;

public final class ItemSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ApplyPromoCodeRequest.Companion.serializer();
    }
}
