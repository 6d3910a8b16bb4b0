/*
 * Holds three shared RouteScreen instances built with kinds 3, 0 and 2. They are created once when
 * the class loads and then reused.
 */
package app.navigation2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class NavGraphComposables {
   public static final RouteScreen contentLambda = new RouteScreen(null, 3, null);
   public static final RouteScreen enterTransitionLambda = new RouteScreen(null, 0, null);
   public static final RouteScreen exitTransitionLambda = new RouteScreen(null, 2, null);
}
