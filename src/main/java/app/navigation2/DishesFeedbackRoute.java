/*
 * Describes the "dishes_feedback" destination through one shared instance. The instance holds the
 * base path and two string arguments, an order id and a parent action, and getParams registers
 * their keys in that order. The static name() and args() pass the template route and that argument
 * list to the navigation graph.
 */
package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;

public final class DishesFeedbackRoute extends QueryUrlBuilder {
   public static final DishesFeedbackRoute INSTANCE = new DishesFeedbackRoute();
   public static final StringArgument tipsOrderId = new StringArgument("tips_order_id");
   public static final StringArgument parentAction = new StringArgument("parent_action");

   public DishesFeedbackRoute() {
      super("dishes_feedback");
   }

   @Override
   public final List getParams() {
      // Both keys are read from the argument fields and use the same builder from
      // NavigationRoutes, so the registered names always match the fields.
      NamedNavArgument[] params = new NamedNavArgument[]{
         NamedNavArgumentKt.navArgument(tipsOrderId.key, NavigationRoutes.RouteScreen20), NamedNavArgumentKt.navArgument(parentAction.key, NavigationRoutes.RouteScreen20)
      };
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
