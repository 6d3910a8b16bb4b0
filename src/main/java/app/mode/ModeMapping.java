/*
 * Maps the four values of EnumUtils.values(4), by position, to case numbers 1 through 4.
 */
package app.mode;

import r.EnumUtils;

public abstract class ModeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[EnumUtils.values(4).length];

    static {
        $EnumSwitchMapping$0[0] = 1;
        $EnumSwitchMapping$0[1] = 2;
        $EnumSwitchMapping$0[2] = 3;
        $EnumSwitchMapping$0[3] = 4;
    }
}
