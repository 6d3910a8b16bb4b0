package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * Route "feedback_dialog": the like/dislike dialog asking for an order's feedback.
 */
object FeedbackDialogRoute : NavRoute("feedback_dialog") {
    val orderIdArg = StringArgument("feedback_order_id")
    val titleArg = StringArgument("feedback_title")

    /**
     * Nullable strings (RouteScreen20).
     */
    override fun getParams(): List<NamedNavArgument> =
        listOf(
            navArgument(orderIdArg.key, NavigationRoutes.RouteScreen20),
            navArgument(titleArg.key, NavigationRoutes.RouteScreen20),
        )
}
