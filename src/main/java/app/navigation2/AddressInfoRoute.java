package app.navigation2;

import channels.ChannelUtils;
import collections.ListUtils;
import androidx.navigation.NamedNavArgument;

import java.util.List;

/**
 * Route "address_info" with two arguments. Other classes use a different key, so this one does not
 * clash with them.
 */
public final class AddressInfoRoute extends QueryUrlBuilder {
   public static final AddressInfoRoute INSTANCE = new AddressInfoRoute();
   public static final StringArgument addressInfoId = new StringArgument("ADDRESS_INFO_ID");
   public static final StringArgument2 changeRequestFromBasket = new StringArgument2("ADDRESS_INFO_CHANGE_REQUEST_FROM_BASKET");

   public AddressInfoRoute() {
      super("address_info");
   }

   @Override
   public final List getParams() {
      // The id goes through ChannelUtils.navArgument. The basket flag, a StringArgument2, is built
      // by a separate helper.
      NamedNavArgument[] params = new NamedNavArgument[]{ChannelUtils.navArgument(addressInfoId.key, NavigationRoutes.RouteScreen20), com.bumptech.glide.e_2.i0(changeRequestFromBasket)};
      return ListUtils.listOf(params);
   }
}
