package app.navigation2;

import app.animation.LambdaContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Lambda holders for graph content and enter and exit transitions, created once as static
 * constants.
 */
public abstract class NavGraphComposables {
   public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(-684377667, false, LambdaContent.INSTANCE);
   public static final ComposableLambdaImpl enterTransitionLambda = new ComposableLambdaImpl(-1533026364, false, androidx.navigation.compose.b_2.g);
   public static final ComposableLambdaImpl exitTransitionLambda = new ComposableLambdaImpl(1909407469, false, androidx.navigation.compose.b_2.h);
}
