package app.payment.spasibo;

import payment.PaymentOption;

public abstract class BonusesSwitchMap {
    // Maps PaymentOption ordinals to the branch indices of a when expression.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[PaymentOption.values().length];
        // Each lookup sits in its own try block, so a constant missing at run time leaves its slot
        // at 0.
        try {
            PaymentOption option = PaymentOption.BONUSES;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentOption option = PaymentOption.BONUSES;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
