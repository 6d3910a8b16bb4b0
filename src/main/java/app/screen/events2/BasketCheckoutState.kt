package app.screen.events2

import app.navigation.CheckoutTitleDescription
import app.ui.list.ItemList

/**
 * titleDescription may be null, but checkoutList is always present.
 */
data class BasketCheckoutState (
    val titleDescription: CheckoutTitleDescription?,
    val checkoutList: ItemList
)
