/*
 * serializer() returns the shared DishInfoSerializer instance on each call.
 */
package products.response;

import org.jetbrains.annotations.NotNull;

public final class AmountBreakdownCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DishInfoSerializer.INSTANCE;
    }
}
