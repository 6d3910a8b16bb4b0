/*
 * Holder whose serializer() always returns the DishOpenParamsSerializer singleton, typed as a raw
 * KSerializer.
 */
package app.dishes.models;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MetaImageSerializers {

    @NotNull
    public final KSerializer serializer() {
        return DishOpenParamsSerializer.INSTANCE;
    }
}
