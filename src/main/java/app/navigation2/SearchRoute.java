package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NamedNavArgument;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Route "search" with a single screen-params argument.
 */
public final class SearchRoute extends QueryUrlBuilder {
   public static final SearchRoute INSTANCE = new SearchRoute();
   public static final NavArgument searchScreenParams = new NavArgument("SEARCH_SCREEN_PARAMS", new RouteArgReader("SEARCH_SCREEN_PARAMS", 2), NavigationRoutes.RouteScreen22);

   public SearchRoute() {
      super("search");
   }

   @Override
   public final List getParams() {
      // Only the params key is registered, with the shared routeScreen20 descriptor.
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(searchScreenParams.key, NavigationRoutes.RouteScreen20));
   }

   /**
    * The route the graph registers: the base URL with a {placeholder} for its search screen params.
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
