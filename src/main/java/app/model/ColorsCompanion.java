/*
 * Holder whose serializer() hands back the shared ButtonSerializer instance.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ColorsCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ButtonSerializer.INSTANCE;
    }
}
