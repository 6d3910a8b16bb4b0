/*
 * Gathers every section of the basket screen into one value, with one field per section, built
 * from the sibling state classes and shared models. Order creation, address, payment, appliances
 * and the sock banner may be null, while the other sections always hold a value. Both lists use
 * immutable collections and every property is a val, so a change means building a new state, for
 * example with copy.
 */
package app.screen.events2

import app.basket.SockBanner
import app.effects.SelectablePayment
import app.navigation.BasketItemUi
import app.model.basket.AppliancesState
import app.navigation.CreateOrderState
import app.navigation.PaidDeliveryUi
import promo.Promo
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * timeState is a plain Int, unlike the other sections, which are wrapped in state types.
 */
data class BasketScreenState(
    val createOrderState: CreateOrderState?,
    val dishesListState: ItemList<BasketItemUi>,
    val timeState: Int,
    val payWithBonusesState: BasketPayWithBonusesState,
    val sberSpasiboState: SberSpasiboState,
    val addressState: BasketUserAddressState?,
    val paymentsState: SelectablePayment?,
    val caloriesState: BasketCaloriesState,
    val priceOrderState: BasketPriceState,
    val appliancesState: AppliancesState?,
    val promosState: ItemList<Promo>,
    val checkoutState: BasketCheckoutState,
    val sockBannerState: SockBanner?,
    val atTheDoorState: Boolean,
    val paidDeliveryState: PaidDeliveryUi
)
