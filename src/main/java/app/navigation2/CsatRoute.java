package app.navigation2;

import channels.ChannelUtils;
import collections.SingleItemUtils;

import java.util.List;

/**
 * Route "csat" with a single question id argument.
 */
public final class CsatRoute extends QueryUrlBuilder {
   public static final CsatRoute INSTANCE = new CsatRoute();
   public static final StringArgument csatQuestionId = new StringArgument("csat_question_id");

   public CsatRoute() {
      super("csat");
   }

   @Override
   public final List getParams() {
      // The id is registered with the shared routeScreen20 descriptor.
      return SingleItemUtils.wrap(ChannelUtils.navArgument(csatQuestionId.key, NavigationRoutes.routeScreen20));
   }
}
