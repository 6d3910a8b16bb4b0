package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;

/**
 * Route "sec3d". Two of its arguments have dedicated readers and descriptors.
 */
public final class Sec3dRoute extends QueryUrlBuilder {
   public static final Sec3dRoute INSTANCE = new Sec3dRoute();
   public static final StringArgument nextNavigation = new StringArgument("next_navigation");
   public static final NavArgument sec3dPayParams = new NavArgument("sec_3d_pay_params", new RouteArgReader("sec_3d_pay_params", 3), NavigationRoutes.RouteScreen23);
   public static final NavArgument sec3dData = new NavArgument("sec_3d_data", new RouteArgReader("sec_3d_data", 4), NavigationRoutes.RouteScreen24);

   public Sec3dRoute() {
      super("sec3d");
   }

   @Override
   public final List getParams() {
      // The registered arguments are sec3dPayParams and then sec3dData, both with the shared
      // routeScreen20 descriptor.
      NamedNavArgument[] params = new NamedNavArgument[]{
         NamedNavArgumentKt.navArgument(sec3dPayParams.key, NavigationRoutes.RouteScreen20), NamedNavArgumentKt.navArgument(sec3dData.key, NavigationRoutes.RouteScreen20)
      };
      return CollectionsKt.listOf(params);
   }
}
