package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * Route "chat_sheet": the chat's attachment sheet; the camera it opens hands its image to the
 * screen named by [targetArg].
 */
object ChatSheetRoute : NavRoute("chat_sheet") {
    val targetArg = StringArgument("chat_sheet_target")

    /**
     * Nullable strings (RouteScreen20).
     */
    override fun getParams(): List<NamedNavArgument> =
        listOf(
            navArgument(targetArg.key, NavigationRoutes.RouteScreen20),
        )
}
