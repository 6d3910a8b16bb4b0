package app.navigation2;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Route "order_details" with a single order id argument.
 */
public final class OrderDetailsRoute extends QueryUrlBuilder {
   public static final OrderDetailsRoute INSTANCE = new OrderDetailsRoute();
   public static final StringArgument orderDetailsId = new StringArgument("order_details_id");

   public OrderDetailsRoute() {
      super("order_details");
   }

   @Override
   public final List getParams() {
      // The id is registered with the shared routeScreen20 descriptor.
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(orderDetailsId.key, NavigationRoutes.RouteScreen20));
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
