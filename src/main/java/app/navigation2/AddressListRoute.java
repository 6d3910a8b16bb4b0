package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Route "address_list" with one string argument naming the source.
 */
public final class AddressListRoute extends QueryUrlBuilder {
   public static final AddressListRoute INSTANCE = new AddressListRoute();
   public static final StringArgument addressesListSource = new StringArgument("addresses_list_source");

   public AddressListRoute() {
      super("address_list");
   }

   @Override
   public final List getParams() {
      // The single argument is registered with the shared routeScreen20 descriptor.
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(addressesListSource.key, NavigationRoutes.RouteScreen20));
   }
}
