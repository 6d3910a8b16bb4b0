package app.model;

import org.jetbrains.annotations.NotNull;

import wk.c_2;

public final class MenuItemCompanion {

    @NotNull
    public final c_2 serializer() {
        // Returns the shared MenuItemSerializer instance on every call.
        return MenuItemSerializer.instance;
    }
}
