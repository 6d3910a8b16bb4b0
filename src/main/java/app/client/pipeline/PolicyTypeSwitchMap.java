/*
 * Builds a table from LoadType ordinals to the fixed switch case numbers 1, 2 and 3, so a switch
 * over a LoadType can branch on those numbers.
 */
package app.client.pipeline;

import androidx.paging.LoadType;

public abstract class PolicyTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the current count of LoadType constants; any slot that is not written stays
        // zero.
        int[] iArr = new int[LoadType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
