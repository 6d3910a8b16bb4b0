package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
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
      return CollectionsKt.listOf(
         new NamedNavArgument[]{NamedNavArgumentKt.navArgument(cameraTargetScreen.key, NavigationRoutes.RouteScreen20), NamedNavArgumentKt.navArgument(cameraIsAvatar.key, NavigationRoutes.RouteScreen18)}
      );
   }

   /**
    * The route the graph registers: the base URL with a {placeholder} for each of its params.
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
