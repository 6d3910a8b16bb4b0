package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;

/**
 * Route "new_tips". It shares both argument keys with TipsRoute and differs only in its path.
 */
public final class NewTipsRoute extends QueryUrlBuilder {
   public static final NewTipsRoute INSTANCE = new NewTipsRoute();
   public static final StringArgument tipsOrderId = new StringArgument("tips_order_id");
   public static final StringArgument showDishRate = new StringArgument("show_dish_rate");

   public NewTipsRoute() {
      super("new_tips");
   }

   @Override
   public final List getParams() {
      // The order id is a string argument. showDishRate is built by the separate StringArgument2
      // helper.
      NamedNavArgument[] params = new NamedNavArgument[]{NamedNavArgumentKt.navArgument(tipsOrderId.key, NavigationRoutes.RouteScreen20), NamedNavArgumentKt.navArgument(showDishRate.key, NavigationRoutes.RouteScreen20)};
      return CollectionsKt.listOf(params);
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
