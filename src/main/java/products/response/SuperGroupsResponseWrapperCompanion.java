/*
 * Delegates to SuperGroupsResponseWrapper.Companion.serializer() rather than returning a
 * serializer object of its own.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class SuperGroupsResponseWrapperCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SuperGroupsResponseWrapper.Companion.serializer();
    }
}
