package app.navigation2;

import app.functions.BundleValueReader;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NamedNavArgument;
import kotlin.collections.CollectionsKt;
import coroutine.NavTransition;

import java.util.List;

/**
 * Target of PushRouteJob, which fills dishScreenParams through withParams.
 */
public final class DishesScreenRoute extends QueryUrlBuilder {
   public static final DishesScreenRoute INSTANCE = new DishesScreenRoute();
   /**
    * The key string appears twice, in the argument and in its reader. Keep both equal when
    * renaming.
    */
   public static final NavArgument dishScreenParams = new NavArgument("DISH_SCREEN_PARAMS", new BundleValueReader("DISH_SCREEN_PARAMS", 28), NavTransition.dishScreenParamsArg);

   public DishesScreenRoute() {
      super("dishes_screen");
   }

   @Override
   public final List getParams() {
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(dishScreenParams.key, NavigationRoutes.RouteScreen20));
   }

   /**
    * The route the graph registers: the base URL with a {placeholder} for its dish screen params.
    */
   public static String name() {
      return INSTANCE.withTemplateParams();
   }

   /**
    * The params the graph registers with name().
    */
   public static List<NamedNavArgument> args() {
      return INSTANCE.getParams();
   }
}
