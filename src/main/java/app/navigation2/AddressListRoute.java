package app.navigation2;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Route "address_list" with one string argument naming the source.
 */
public final class AddressListRoute extends QueryUrlBuilder {
   public static final AddressListRoute INSTANCE = new AddressListRoute();
   public static final StringArgument addressesListSource = new StringArgument("addresses_list_source");
   /** The key under which callers pass the source (the screen that opened the list). */
   public static final String SOURCE_KEY = addressesListSource.key;

   /** "address_list" with the given arguments, in the order of getParams. */
   @SafeVarargs
   public static String createRoute(Pair<String, ?>... args) {
      return INSTANCE.withParams(args);
   }

   public AddressListRoute() {
      super("address_list");
   }

   @Override
   public final List getParams() {
      // The single argument is registered with the shared routeScreen20 descriptor.
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(addressesListSource.key, NavigationRoutes.RouteScreen20));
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
