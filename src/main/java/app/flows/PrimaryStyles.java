package app.flows;

import app.courier.ScreenContentSlot;

import app.lambdas.c_2;

/**
 * Each constant pairs one ScreenContentSlot with false and its own fixed number, built once at
 * class load.
 */
public abstract class PrimaryStyles {

    public static final c_2 boldStyle = new c_2(
        ScreenContentSlot.WELCOME_FAIL_TITLE_ITEM,
        false,
        1827767449
    );
    public static final c_2 italicStyle = new c_2(
        ScreenContentSlot.WELCOME_FAIL_TEXT_ITEM,
        false,
        1676709328
    );
    public static final c_2 underlineStyle = new c_2(
        ScreenContentSlot.SPACER_88,
        false,
        -670527535
    );
}
