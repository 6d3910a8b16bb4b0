/*
 * Describes the "new_card" destination through one shared instance. The instance holds that base
 * path and two arguments, a next-navigation string and a payment source type, which getParams
 * registers in that order.
 */
package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;

public final class NewCardRoute extends QueryUrlBuilder {
   public static final NewCardRoute INSTANCE = new NewCardRoute();
   public static final StringArgument nextNavigation = new StringArgument("next_navigation");
   /**
    * Unlike the plain string argument, this one is built from a RouteArgReader on the same key
    * plus a value from NavigationRoutes, yet getParams still registers it with the common builder.
    */
   public static final NavArgument paymentSourceType = new NavArgument("payment_source_type", new RouteArgReader("payment_source_type", 1), NavigationRoutes.RouteScreen21);

   public NewCardRoute() {
      super("new_card");
   }

   @Override
   public final List getParams() {
      NamedNavArgument[] params = new NamedNavArgument[]{
         NamedNavArgumentKt.navArgument(nextNavigation.key, NavigationRoutes.RouteScreen20), NamedNavArgumentKt.navArgument(paymentSourceType.key, NavigationRoutes.RouteScreen20)
      };
      return CollectionsKt.listOf(params);
   }
}
