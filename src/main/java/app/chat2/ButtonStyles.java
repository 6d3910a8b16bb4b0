/*
 * Holds two shared composable lambdas, a header one and a body one, built once at class load from
 * fixed LambdaContent singletons.
 */
package app.chat2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.animation.LambdaContent;

public abstract class ButtonStyles {
    public static final ComposableLambdaImpl headerStyle;
    public static final ComposableLambdaImpl bodyStyle;

    // Each content lambda is wrapped together with its fixed group key
    static {
        LambdaContent variant21 = LambdaContent.variant21;
        // Untracked (false), like the other shared lambdas; changing a key changes the Compose
        // group identity.
        headerStyle = new ComposableLambdaImpl(1006149021, false, variant21);
        LambdaContent variant22 = LambdaContent.variant22;
        bodyStyle = new ComposableLambdaImpl(1542753623, false, variant22);
    }
}
