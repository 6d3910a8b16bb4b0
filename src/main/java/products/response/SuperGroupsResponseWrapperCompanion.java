package products.response;

import org.jetbrains.annotations.NotNull;

/**
 * Gives SuperGroupsResponseWrapper its serializer, the single SuperGroupsResponseWrapperSerializer
 * instance, every time.
 */
public final class SuperGroupsResponseWrapperCompanion {
    @NotNull
    public final serialization.Serializer serializer() {
        return SuperGroupsResponseWrapperSerializer.INSTANCE;
    }
}
