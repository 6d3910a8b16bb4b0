package app.navigation2;

import collections.SingleItemUtils;

import java.util.List;

/**
 * Route "payments_list" with one StringArgument2 flag.
 */
public final class PaymentsListRoute extends QueryUrlBuilder {
   public static final PaymentsListRoute INSTANCE = new PaymentsListRoute();
   public static final StringArgument2 sberSpasiboClue = new StringArgument2("sber_spasibo_clue");

   public PaymentsListRoute() {
      super("payments_list");
   }

   @Override
   public final List getParams() {
      // The only argument comes from the StringArgument2 helper, not ChannelUtils.navArgument.
      return SingleItemUtils.wrap(com.bumptech.glide.e_2.i0(sberSpasiboClue));
   }
}
