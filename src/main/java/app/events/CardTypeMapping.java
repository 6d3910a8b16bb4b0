/*
 * Builds a table from CardType ordinal to a case number, 1 for UNKNOWN through 6 for JCB, for
 * switch statements over CardType.
 */
package app.events;

import ru.quasavia.sdk.card.CardType;

public abstract class CardTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Any constant not listed keeps 0. Each write has its own try, so a constant missing at
        // run time only skips its own entry.
        int[] is = new int[CardType.values().length];
        try {
            is[CardType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardType.VISA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardType.MASTER_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardType.MAESTRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardType.MIR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardType.JCB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
