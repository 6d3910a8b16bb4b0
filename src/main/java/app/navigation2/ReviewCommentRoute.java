/*
 * Describes the "review_comment" destination through one shared instance. The instance holds the
 * base path and three string arguments: an id, a title and a button. getParams maps each to a
 * NamedNavArgument, and the static name() and args() give the graph the template route and that
 * list.
 */
package app.navigation2;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ReviewCommentRoute extends QueryUrlBuilder {
   public static final ReviewCommentRoute INSTANCE = new ReviewCommentRoute();
   public static final StringArgument reviewId = new StringArgument("review_id");
   public static final StringArgument reviewTitle = new StringArgument("review_title");
   public static final StringArgument reviewButton = new StringArgument("review_button");

   public ReviewCommentRoute() {
      super("review_comment");
   }

   @Override
   public final List getParams() {
      StringArgument[] arguments = new StringArgument[]{reviewId, reviewTitle, reviewButton};
      Iterable argumentList = (Iterable)CollectionsKt.listOf(arguments);
      // collectionSizeOrDefault returns the list's real size, 3 here, so the ArrayList is presized
      // to 3; the 10 applies only to iterables whose size is unknown.
      ArrayList params = new ArrayList(CollectionsKt.collectionSizeOrDefault(argumentList, 10));

      // Keeps the array order, so the list is id, title, button, each built with the same
      // NavigationRoutes builder.
      for (StringArgument argument : (Iterable<StringArgument>)argumentList) {
         params.add(NamedNavArgumentKt.navArgument(argument.key, NavigationRoutes.RouteScreen20));
      }

      return params;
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
