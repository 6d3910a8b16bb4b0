package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * Route "feedback": the feedback screen of an order.
 */
object FeedbackRoute : NavRoute("feedback") {
    val orderIdArg = StringArgument("feedback_order_id")

    /**
     * Nullable strings (RouteScreen20).
     */
    override fun getParams(): List<NamedNavArgument> =
        listOf(
            navArgument(orderIdArg.key, NavigationRoutes.RouteScreen20),
        )
}
