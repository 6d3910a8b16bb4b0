/*
 * Checkout section of the basket screen: an optional title description plus the items as an
 * immutable list, imported under the alias ItemList.
 */
package app.screen.events2

import app.navigation.BasketItemUi
import app.navigation.CheckoutTitleDescription
import kotlinx.collections.immutable.ImmutableList as ItemList

data class BasketCheckoutState (
    val titleDescription: CheckoutTitleDescription?,
    val checkoutList: ItemList<BasketItemUi>
)
