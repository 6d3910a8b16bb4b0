package basketwidget

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The basket bar: what is in the basket and the active order, with the ways to open them and the
 * explanation of the delivery price.
 */
interface BasketWidget {
    @Composable
    fun Content(
        navBackStackEntry: NavBackStackEntry,
        openBasket: () -> Unit,
        openOrder: (String) -> Unit,
        openDeliveryExplanationScreen: (String) -> Unit
    )
}
