package app.navigation2;

import app.animation.LambdaContent;
import app.lambdas.TextStyle;

/**
 * Lambda holders for graph content and enter and exit transitions, created once as static
 * constants.
 */
public abstract class NavGraphComposables {
   public static final TextStyle contentLambda = new TextStyle(LambdaContent.INSTANCE, false, -684377667);
   public static final TextStyle enterTransitionLambda = new TextStyle(androidx.navigation.compose.b_2.g, false, -1533026364);
   public static final TextStyle exitTransitionLambda = new TextStyle(androidx.navigation.compose.b_2.h, false, 1909407469);
}
