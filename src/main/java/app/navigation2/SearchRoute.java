package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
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
}
