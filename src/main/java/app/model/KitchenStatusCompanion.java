package app.model;

import org.jetbrains.annotations.NotNull;

import wk.c_2;

public final class KitchenStatusCompanion {

    @NotNull
    public final c_2 serializer() {
        // Returns the shared KitchenStatusSerializer instance on every call.
        return KitchenStatusSerializer.INSTANCE;
    }
}
