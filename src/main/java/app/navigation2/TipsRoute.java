/*
 * Describes the "tips" destination through one shared instance. The instance holds that base path
 * and two string arguments, an order id and a show-dish-rate value.
 */
package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;

public final class TipsRoute extends QueryUrlBuilder {
   public static final TipsRoute INSTANCE = new TipsRoute();
   public static final StringArgument tipsOrderId = new StringArgument("tips_order_id");
   public static final StringArgument showDishRate = new StringArgument("show_dish_rate");

   public TipsRoute() {
      super("tips");
   }

   @Override
   public final List getParams() {
      // The order id key is registered first, then the show-dish-rate key, both with the common
      // NavigationRoutes builder.
      NamedNavArgument[] params = new NamedNavArgument[]{NamedNavArgumentKt.navArgument(tipsOrderId.key, NavigationRoutes.RouteScreen20), NamedNavArgumentKt.navArgument(showDishRate.key, NavigationRoutes.RouteScreen20)};
      return CollectionsKt.listOf(params);
   }
}
