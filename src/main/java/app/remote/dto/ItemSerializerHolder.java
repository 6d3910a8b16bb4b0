/*
 * Returns the shared FeatureMemberItemSerializer instance, which also decodes ItemList's nullable
 * elements.
 */
package app.remote.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ItemSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return FeatureMemberItemSerializer.INSTANCE;
    }
}
