/*
 * Describes the "image_display" destination through one shared instance, with that base path and a
 * single string argument for the image URL, which getParams registers.
 */
package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ImageDisplayRoute extends QueryUrlBuilder {
   public static final ImageDisplayRoute INSTANCE = new ImageDisplayRoute();
   /**
    * Declared as NavArgument although it is built as a StringArgument, so callers see only the
    * base type's members, such as key.
    */
   public static final NavArgument imageDisplayUrl = new StringArgument("image_display_url");

   public ImageDisplayRoute() {
      super("image_display");
   }

   @Override
   public final List getParams() {
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(imageDisplayUrl.key, NavigationRoutes.RouteScreen20));
   }
}
