/*
 * Exposes OrderScreen as the composable PaymentScreen, so callers reach the order screen through
 * this object; it adds no state or logic of its own.
 */
package app.telsator

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.menu.OrderScreen

object PaymentNavigation {
    @Composable
    fun PaymentScreen(
        navBackStackEntry: NavBackStackEntry,
        onPayClick: () -> Unit,
        onOrderClick: (Any) -> Unit,
        openDeliveryExplanationScreen: (Any) -> Unit
    ) {
        // Passes all four arguments unchanged, in the same order, to OrderScreen.
        OrderScreen(
            navBackStackEntry,
            onPayClick,
            onOrderClick,
            openDeliveryExplanationScreen
        )
    }
}
