/*
 * Keeps two c_2 instances, built once at class load, for ScreenContentSlot.SPACER_36 and
 * LOGO_ITEM.
 */
package app.flows;

import app.courier.ScreenContentSlot;

import app.lambdas.c_2;

public abstract class SecondaryStyles {

    public static final c_2 leftStyle = new c_2(
        ScreenContentSlot.SPACER_36,
        false,
        -1799860765
    );
    public static final c_2 rightStyle = new c_2(
        ScreenContentSlot.LOGO_ITEM,
        false,
        1683550428
    );
}
