/*
 * Describes the "address_info" navigation destination through one shared instance. The instance
 * holds the base path and two arguments, an address info id and a change-request-from-basket
 * value. getParams turns their keys into the NamedNavArgument list, and the static name() and
 * args() helpers hand that list and the template route to the navigation graph.
 */
package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;

public final class AddressInfoRoute extends QueryUrlBuilder {
   public static final AddressInfoRoute INSTANCE = new AddressInfoRoute();
   public static final StringArgument addressInfoId = new StringArgument("ADDRESS_INFO_ID");
   public static final StringArgument2 changeRequestFromBasket = new StringArgument2("ADDRESS_INFO_CHANGE_REQUEST_FROM_BASKET");

   public AddressInfoRoute() {
      super("address_info");
   }

   @Override
   public final List getParams() {
      // The keys come from the argument fields, so the route and any code that reads those fields
      // use one spelling; the id comes first and the change-request value second.
      NamedNavArgument[] params = new NamedNavArgument[]{NamedNavArgumentKt.navArgument(addressInfoId.key, NavigationRoutes.RouteScreen20), NamedNavArgumentKt.navArgument(changeRequestFromBasket.key, NavigationRoutes.RouteScreen18)};
      return CollectionsKt.listOf(params);
   }

   /**
    * The route the graph registers: the base URL with a {placeholder} for each argument.
    */
   public static String name() {
      return INSTANCE.withTemplateParams();
   }

   /**
    * The arguments the graph registers with name().
    */
   public static List<NamedNavArgument> args() {
      return INSTANCE.getParams();
   }
}
