/*
 * serializer() returns the shared StorySerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class StoryCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return StorySerializer.INSTANCE;
    }
}
