/*
 * Holds three shared composable lambdas, built once when the class loads, each wrapping a fixed
 * LambdaContent singleton.
 */
package app.bonuses2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.animation.LambdaContent;

public abstract class TextStyles {
    public static final ComposableLambdaImpl defaultStyle;
    public static final ComposableLambdaImpl compactStyle;
    public static final ComposableLambdaImpl largeStyle;

    // Each content lambda is wrapped together with its fixed group key
    static {
        LambdaContent variant12 = LambdaContent.variant12;
        // The false argument is the tracked flag, so these instances are not tracked for
        // recomposition; the keys must stay distinct and unchanged so Compose keeps seeing the
        // same groups.
        defaultStyle = new ComposableLambdaImpl(140359450, false, variant12);
        LambdaContent variant13 = LambdaContent.variant13;
        compactStyle = new ComposableLambdaImpl(-1192194095, false, variant13);
        LambdaContent variant14 = LambdaContent.variant14;
        largeStyle = new ComposableLambdaImpl(-1760166318, false, variant14);
    }
}
