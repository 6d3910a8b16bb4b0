/*
 * Holds one shared composable lambda built from LambdaContent.variant28 with a fixed key.
 */
package app.menuitems;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.animation.LambdaContent;

public abstract class ViewModelDefaults {
    public static final ComposableLambdaImpl DEFAULT_OPTIONS = new ComposableLambdaImpl(-1022968216, false, LambdaContent.variant28);
}
