/*
 * Holder whose serializer() always returns the NetworkResponseCommonErrorSerializer singleton as a
 * raw KSerializer.
 */
package app.network.response;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {

    @NotNull
    public final KSerializer serializer() {
        return NetworkResponseCommonErrorSerializer.INSTANCE;
    }
}
