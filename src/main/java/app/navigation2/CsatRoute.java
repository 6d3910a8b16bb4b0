package app.navigation2;

import androidx.navigation.NamedNavArgument;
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
