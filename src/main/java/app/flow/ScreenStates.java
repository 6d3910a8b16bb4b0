/*
 * Builds two shared ComposableLambdaImpl instances at class load. Each wraps one LambdaContent
 * variant under a fixed int key, with false passed as the tracking flag.
 */
package app.flow;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.animation.LambdaContent;

public abstract class ScreenStates {

    public static final ComposableLambdaImpl primaryState;
    public static final ComposableLambdaImpl secondaryState;

    static {
        LambdaContent primaryLambda = LambdaContent.variant23;
        primaryState = new ComposableLambdaImpl(-2036886634, false, primaryLambda);

        LambdaContent secondaryLambda = LambdaContent.variant24;
        secondaryState = new ComposableLambdaImpl(-173467419, false, secondaryLambda);
    }
}
