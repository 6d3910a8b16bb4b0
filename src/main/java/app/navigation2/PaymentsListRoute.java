/*
 * Describes the "payments_list" destination through one shared instance, with that base path and
 * one string argument whose key getParams registers.
 */
package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PaymentsListRoute extends QueryUrlBuilder {
   public static final PaymentsListRoute INSTANCE = new PaymentsListRoute();
   public static final StringArgument sberSpasiboClue = new StringArgument("sber_spasibo_clue");

   public PaymentsListRoute() {
      super("payments_list");
   }

   @Override
   public final List getParams() {
      // This is the route's only registered argument, built with the common NavigationRoutes
      // builder.
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(sberSpasiboClue.key, NavigationRoutes.RouteScreen20));
   }
}
