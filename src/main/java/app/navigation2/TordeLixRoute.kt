package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

object TordeLixRoute : QueryUrlBuilder("fake_door") {
    val tordeLixIdArg = StringRouteArg("fake_door_id")
    /**
     * This list is built again on every read. The fake_door_id key is a route argument.
     */
    override fun getParams(): List<NamedNavArgument> =
        listOf(
            navArgument(tordeLixIdArg.argKey, NavigationRoutes.RouteScreen19),
        )

    /** The route the graph registers: the base URL with a {placeholder} for each param. */
    fun name(): String = withTemplateParams()

    /** The params the graph registers with name(). */
    fun args(): List<NamedNavArgument> = getParams()
}
