package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

object MenuRoute : QueryUrlBuilder("menu") {

    /**
     * The page is a route argument, the dish id a plain argument; both are registered as nullable
     * strings (RouteScreen20).
     */
    val menuPageArg = StringRouteArg("INIT_SCREEN_MENU_PAGE")
    val menuDishIdArg = StringArgument("INIT_SCREEN_MENU_DISH_ID")
    override fun getParams(): List<NamedNavArgument> =
        listOf(
            navArgument(menuPageArg.argKey, NavigationRoutes.RouteScreen20),
            navArgument(menuDishIdArg.key, NavigationRoutes.RouteScreen20),
        )

    /** The route the graph registers: the base URL with a {placeholder} for each param. */
    fun name(): String = withTemplateParams()

    /** The params the graph registers with name(). */
    fun args(): List<NamedNavArgument> = getParams()
}
