package app.csat.response;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class RouteCompanion
{
    /**
     * Returns the static INSTANCE rather than creating a serializer each time.
     */
    @NotNull
    public final Serializer serializer() {
        return SuccessSerializer.INSTANCE;
    }
}
