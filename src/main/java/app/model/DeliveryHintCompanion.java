package app.model;

import org.jetbrains.annotations.NotNull;

import wk.c_2;

public final class DeliveryHintCompanion {

    @NotNull
    public final c_2 serializer() {
        // Returns the shared DeliveryHintSerializer instance on every call.
        return DeliveryHintSerializer.INSTANCE;
    }
}
