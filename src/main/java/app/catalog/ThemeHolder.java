/*
 * Holds one shared composable lambda, built once when the class loads from
 * LambdaContent.variant27, to serve as the default theme.
 */
package app.catalog;

import app.animation.LambdaContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeHolder {
    public static final ComposableLambdaImpl defaultTheme = new ComposableLambdaImpl(2143631941, false, LambdaContent.variant27);

}
