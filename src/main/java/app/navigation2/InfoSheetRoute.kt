package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * Route "info_sheet": an information page (the delivery's explanation), the question-and-answer
 * page at the address the server gave ([sourceArg]).
 */
object InfoSheetRoute : NavRoute("info_sheet") {
    val sourceArg = StringArgument("info_sheet_source")

    /**
     * Nullable strings (RouteScreen20).
     */
    override fun getParams(): List<NamedNavArgument> =
        listOf(
            navArgument(sourceArg.key, NavigationRoutes.RouteScreen20),
        )
}
