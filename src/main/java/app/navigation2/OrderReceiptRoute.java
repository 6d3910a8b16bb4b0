package app.navigation2;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Route "order_receipt". Its argument key is spelled "order_receipts_id", plural.
 */
public final class OrderReceiptRoute extends QueryUrlBuilder {
   public static final OrderReceiptRoute INSTANCE = new OrderReceiptRoute();
   public static final StringArgument orderReceiptsId = new StringArgument("order_receipts_id");

   public OrderReceiptRoute() {
      super("order_receipt");
   }

   @Override
   public final List getParams() {
      // The id is registered with the shared routeScreen20 descriptor.
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(orderReceiptsId.key, NavigationRoutes.RouteScreen20));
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
