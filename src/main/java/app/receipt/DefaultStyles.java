/*
 * Keeps one c_2 instance, built once at class load, for ScreenContentSlot.SPACER_16.
 */
package app.receipt;

import app.courier.ScreenContentSlot;

import app.lambdas.c_2;

public abstract class DefaultStyles {

    public static final c_2 defaultStyle = new c_2(
        ScreenContentSlot.SPACER_16,
        false,
        2069681910
    );
}
