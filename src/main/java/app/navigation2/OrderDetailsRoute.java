package app.navigation2;

import channels.ChannelUtils;
import collections.SingleItemUtils;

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
      return SingleItemUtils.wrap(ChannelUtils.navArgument(orderDetailsId.key, NavigationRoutes.routeScreen20));
   }
}
