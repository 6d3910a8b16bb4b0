/*
 * Keeps two c_2 instances, built once at class load, for
 * ScreenContentSlot.WELCOME_SUCCESS_TITLE_ITEM and SPACER_20.
 */
package app.flows;

import app.courier.ScreenContentSlot;

import app.lambdas.c_2;

public abstract class TertiaryStyles {

    public static final c_2 topStyle = new c_2(
        ScreenContentSlot.WELCOME_SUCCESS_TITLE_ITEM,
        false,
        757192387
    );
    public static final c_2 bottomStyle = new c_2(
        ScreenContentSlot.SPACER_20,
        false,
        510450362
    );
}
