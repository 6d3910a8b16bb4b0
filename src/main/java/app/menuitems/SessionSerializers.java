/*
 * Returns the shared SearchOpenParamsSerializer instance as a KSerializer.
 */
package app.menuitems;

import org.jetbrains.annotations.NotNull;

public final class SessionSerializers {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SearchOpenParamsSerializer.INSTANCE;
    }
}
