package app.navigation2;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Route "super_groups" with a single argument, SUPER_GROUPS_SCREEN_PARAMS.
 */
public final class SuperGroupsRoute extends QueryUrlBuilder {
   public static final SuperGroupsRoute INSTANCE = new SuperGroupsRoute();
   public static final NavArgument superGroupsParams = new NavArgument("SUPER_GROUPS_SCREEN_PARAMS", new RouteArgReader("SUPER_GROUPS_SCREEN_PARAMS", 6), NavigationRoutes.RouteScreen26);

   public SuperGroupsRoute() {
      super("super_groups");
   }

   @Override
   public final List getParams() {
      // Only the key of superGroupsParams is registered, with the shared routeScreen20 descriptor.
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(superGroupsParams.key, NavigationRoutes.RouteScreen20));
   }

   /**
    * The route the graph registers: the base URL with a {placeholder} for each param.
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
