/*
 * Returns the kotlinx serialization serializer held by the SuperGroupsOpenParams companion object.
 */
package app.catalog.flow;

import org.jetbrains.annotations.NotNull;

public final class PlanSerializers {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SuperGroupsOpenParams.Companion.serializer();
    }
}
