/*
 * Describes the "new_user_stories" destination through one shared instance. The instance holds the
 * base path and two arguments, a story source URL and a story source title. getParams registers
 * their keys, and the static name() and args() give the graph the template route and argument
 * list.
 */
package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;

public final class NewUserStoriesRoute extends QueryUrlBuilder {
   public static final NewUserStoriesRoute INSTANCE = new NewUserStoriesRoute();
   /**
    * Each story argument pairs a RouteArgReader on its own key with the same NavigationRoutes
    * value, so the URL and title arguments are built alike.
    */
   public static final NavArgument storySourceUrl = new NavArgument("STORY_SOURCE_URL", new RouteArgReader("STORY_SOURCE_URL", 0), NavigationRoutes.RouteScreen17);
   public static final NavArgument storySourceTitle = new NavArgument("STORY_SOURCE_TITLE", new RouteArgReader("STORY_SOURCE_TITLE", 0), NavigationRoutes.RouteScreen17);

   public NewUserStoriesRoute() {
      super("new_user_stories");
   }

   @Override
   public final List getParams() {
      // Registration uses a different NavigationRoutes builder than the one passed to the
      // arguments above; the URL key is listed before the title key.
      NamedNavArgument[] params = new NamedNavArgument[]{NamedNavArgumentKt.navArgument(storySourceUrl.key, NavigationRoutes.RouteScreen20), NamedNavArgumentKt.navArgument(storySourceTitle.key, NavigationRoutes.RouteScreen20)};
      return CollectionsKt.listOf(params);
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
