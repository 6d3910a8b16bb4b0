/*
 * Builds, once at class load, a table from DeliveryType slots to the branch numbers of a when
 * expression.
 */
package app.payment.spasibo;

import app.discovery.DeliveryType;

public abstract class BonusesSwitchMap {
    // Maps PaymentOption ordinals to the branch indices of a when expression.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[DeliveryType.values().length];
        // Touching the constant throws NoSuchFieldError if the enum lacks it; the slot then stays
        // 0, which selects no branch.
        try {
            DeliveryType option = DeliveryType.DISCOUNTS;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DeliveryType option = DeliveryType.BONUSES;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        // With both constants present the table reads is[0]=2 and is[1]=1; any further slot stays
        // 0.
        $EnumSwitchMapping$0 = is;
    }
}
