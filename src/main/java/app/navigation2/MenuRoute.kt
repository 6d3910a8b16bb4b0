package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

object MenuRoute : QueryUrlBuilder("menu") {

    /**
     * The page uses the route-argument builder. The dish id uses the plain argument builder.
     */
    val menuPageArg = StringRouteArg("INIT_SCREEN_MENU_PAGE")
    val menuDishIdArg = StringArgument("INIT_SCREEN_MENU_DISH_ID")
    override val params: List<NamedNavArgument>
        get() = listOf(
            navArgument(menuPageArg.argKey, ArgumentBuilders.routeArgBuilder),
            navArgument(menuDishIdArg.argKey, ArgumentBuilders.argumentBuilder),
        )
}
