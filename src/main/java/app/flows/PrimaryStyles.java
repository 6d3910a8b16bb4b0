/*
 * Holds three composable lambdas that are created once when the class loads, each from a fixed
 * key, a false flag and one ScreenContentSlot entry: the welcome-fail title item, the welcome-fail
 * text item and SPACER_88.
 */
package app.flows;

import app.courier.ScreenContentSlot;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PrimaryStyles {

    public static final ComposableLambdaImpl boldStyle = new ComposableLambdaImpl(
        1827767449,
        false,
        ScreenContentSlot.WELCOME_FAIL_TITLE_ITEM
    );
    public static final ComposableLambdaImpl italicStyle = new ComposableLambdaImpl(
        1676709328,
        false,
        ScreenContentSlot.WELCOME_FAIL_TEXT_ITEM
    );
    public static final ComposableLambdaImpl underlineStyle = new ComposableLambdaImpl(
        -670527535,
        false,
        ScreenContentSlot.SPACER_88
    );
}
