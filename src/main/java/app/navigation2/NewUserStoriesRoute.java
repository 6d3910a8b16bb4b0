package app.navigation2;

import channels.ChannelUtils;
import collections.ListUtils;
import androidx.navigation.NamedNavArgument;

import java.util.List;

/**
 * Route "new_user_stories" with a story url and a story title.
 */
public final class NewUserStoriesRoute extends QueryUrlBuilder {
   public static final NewUserStoriesRoute INSTANCE = new NewUserStoriesRoute();
   public static final NavArgument storySourceUrl = com.bumptech.glide.e_2.f0("STORY_SOURCE_URL");
   public static final NavArgument storySourceTitle = com.bumptech.glide.e_2.f0("STORY_SOURCE_TITLE");

   public NewUserStoriesRoute() {
      super("new_user_stories");
   }

   @Override
   public final List getParams() {
      // Both arguments come from the same factory and are registered url first, then title.
      NamedNavArgument[] params = new NamedNavArgument[]{ChannelUtils.navArgument(storySourceUrl.key, NavigationRoutes.routeScreen20), ChannelUtils.navArgument(storySourceTitle.key, NavigationRoutes.routeScreen20)};
      return ListUtils.listOf(params);
   }
}
