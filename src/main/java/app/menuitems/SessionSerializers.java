package app.menuitems;

import org.jetbrains.annotations.NotNull;

public final class SessionSerializers {
    @NotNull
    public final wk.c_2 serializer() {
        return SearchOpenParamsSerializer.INSTANCE;
    }
}
