package app.navigation2

import androidx.navigation.NavHostController
import app.dishes.models.DishOpenParams

/**
 * Navigates the controller to a route chosen on the super-groups screen. kind tells the call sites apart:
 * kinds 17 and 20 (a dish tapped) are given the dish's id and open its card, as the menu's dish does.
 */
class NavigationLambda(private val controller: NavHostController, val kind: Int) : (String) -> Unit {
    override fun invoke(route: String) {
        when (kind) {
            17, 20 -> controller.navigate(DishesScreenRoute.INSTANCE.withParams(
                DishesScreenRoute.dishScreenParams.key to DishesScreenRoute.dishScreenParams.writer(DishOpenParams(root = "menu", dishId = route)),
            ))
            else -> controller.navigate(route)
        }
    }
}
