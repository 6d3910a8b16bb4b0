package model;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ModelSerializers {
    @NotNull
    public final Serializer serializer() {
        return PushTokenInputSerializer.INSTANCE;
    }
}
