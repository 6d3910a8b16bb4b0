package app.navigation2;

import channels.ChannelUtils;
import collections.ListUtils;
import androidx.navigation.NamedNavArgument;

import java.util.List;

/**
 * Route "camera" with a target screen id and an avatar flag.
 */
public final class CameraRoute extends QueryUrlBuilder {
   public static final CameraRoute INSTANCE = new CameraRoute();
   public static final StringArgument cameraTargetScreen = new StringArgument("camera_target_screen");
   public static final StringArgument2 cameraIsAvatar = new StringArgument2("camera_is_avatar");

   public CameraRoute() {
      super("camera");
   }

   @Override
   public final List getParams() {
      // cameraTargetScreen goes through ChannelUtils.navArgument. cameraIsAvatar is built by the
      // separate StringArgument2 helper.
      return ListUtils.listOf(
         new NamedNavArgument[]{ChannelUtils.navArgument(cameraTargetScreen.key, NavigationRoutes.RouteScreen20), com.bumptech.glide.e_2.i0(cameraIsAvatar)}
      );
   }
}
