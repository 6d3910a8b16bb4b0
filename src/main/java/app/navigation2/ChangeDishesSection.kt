/*
 * Declares the change_dishes route with one Int argument, refund_change_amount, which defaults to
 * -1 through RouteScreen19.
 */
package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

object ChangeDishesSection : QueryUrlBuilder("change_dishes") {
    val refundChangeAmountKey = IntRouteArgument("refund_change_amount")

    override fun getParams(): List<NamedNavArgument> {
        return listOf(
            navArgument(refundChangeAmountKey.name, NavigationRoutes.RouteScreen19)
        )
    }
}
