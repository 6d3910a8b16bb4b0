/*
 * Static int table sized to KitchenStatus.values(), where slot 0 gets 1, slot 1 gets 2, and any
 * other slots stay 0.
 */
package app.delivery;

import app.address.KitchenStatus;

/* Ordinal-to-case table used by switches over OpenStatus. */
public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[KitchenStatus.values().length];
        // A NoSuchFieldError leaves only that slot at 0, and the next try still runs and fills its
        // slot.
        try {
            KitchenStatus status = KitchenStatus.OPEN;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            KitchenStatus status = KitchenStatus.CLOSED;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
