package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * Route "refused_notice_details": the details of a refused order's notice.
 */
object RefusedNoticeDetailsRoute : NavRoute("refused_notice_details") {
    val refusedOrderIdArg = StringArgument("refused_order_id")

    /**
     * Nullable strings (RouteScreen20).
     */
    override fun getParams(): List<NamedNavArgument> =
        listOf(
            navArgument(refusedOrderIdArg.key, NavigationRoutes.RouteScreen20),
        )
}
