/*
 * serializer() returns the shared DishesGroupAttrsSerializer instance each time it is called.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class DishesGroupAttrsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DishesGroupAttrsSerializer.INSTANCE;
    }
}
