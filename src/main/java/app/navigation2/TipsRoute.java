package app.navigation2;

import channels.ChannelUtils;
import collections.ListUtils;
import navcore.NavArgValue;

import java.util.List;

/**
 * Route "tips". NewTipsRoute uses the same argument keys under a different path.
 */
public final class TipsRoute extends QueryUrlBuilder {
   public static final TipsRoute INSTANCE = new TipsRoute();
   public static final StringArgument tipsOrderId = new StringArgument("tips_order_id");
   public static final StringArgument2 showDishRate = new StringArgument2("show_dish_rate");

   public TipsRoute() {
      super("tips");
   }

   @Override
   public final List getParams() {
      // The order id is registered as a string argument. showDishRate is built by the separate
      // StringArgument2 helper.
      NavArgValue[] params = new NavArgValue[]{ChannelUtils.navArgument(tipsOrderId.key, NavigationRoutes.routeScreen20), com.bumptech.glide.e_2.i0(showDishRate)};
      return ListUtils.listOf(params);
   }
}
