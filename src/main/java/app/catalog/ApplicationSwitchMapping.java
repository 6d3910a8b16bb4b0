/*
 * Static table that turns a SourceType ordinal into a case number: APPLICATION maps to 1 and every
 * other ordinal stays 0.
 */
package app.catalog;

import app.model.SourceType;

public abstract class ApplicationSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SourceType.values().length];
        try {
            mapping[SourceType.APPLICATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
