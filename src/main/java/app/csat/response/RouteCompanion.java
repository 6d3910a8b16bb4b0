/*
 * Holder whose serializer() returns the shared SuccessSerializer instance used for Route.
 */
package app.csat.response;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class RouteCompanion
{
    @NotNull
    public final KSerializer serializer() {
        return SuccessSerializer.INSTANCE;
    }
}
