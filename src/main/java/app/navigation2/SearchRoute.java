package app.navigation2;

import channels.ChannelUtils;
import collections.SingleItemUtils;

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
      return SingleItemUtils.wrap(ChannelUtils.navArgument(searchScreenParams.key, NavigationRoutes.RouteScreen20));
   }
}
