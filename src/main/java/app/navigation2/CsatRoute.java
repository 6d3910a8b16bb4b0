package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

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
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(csatQuestionId.key, NavigationRoutes.RouteScreen20));
   }
}
