package app.basket2

import app.addresses.AddressInfoEditor
import address.AddressInteractor
import app.analytics.AnalyticsTracker
import app.badge.BadgeController
import app.basket.BannerResourceHolder
import app.basket.BasketTogglesInteractor
import app.basket.BasketTogglesUpdater
import app.basket.CheckoutItemsViewModel
import app.basket.CreateOrderUseCase
import app.basket.FlowStep
import app.basket.NearDoorToggler
import loyalty.BasketInteractor
import loyalty.PayWithBonuses
import app.coroutines4.StateStore
import resources.StringResolver
import app.effects.ApplyCompanyDiscountUseCase
import app.effects.PaymentsUseCase
import app.errors.EventSender
import app.menu.DishCard
import app.menu.DishCounterState
import app.model.ItemSize
import app.model.MenuInteractor
import app.model.basket.BasketItem
import app.model.basket.PaidDelivery
import app.model.ProcessStatus
import app.model.basket.Basket
import app.model.basket.BasketProduct
import app.payments.CardPayment
import app.promo.Banner
import promo.BannersUseCase
import app.normetra.SuperGroupNormeTraPager
import dishes.DishesProxyStore
import app.screen.events2.BasketCaloriesState
import app.screen.events2.BasketCheckoutState
import app.screen.events2.BasketKnownEvent
import app.screen.events2.BasketPayWithBonusesState
import app.screen.events2.BasketPriceState
import app.screen.events2.BasketScreenState
import app.screen.events2.CloseBasket
import app.screen.events2.OnAddApplianceClickEvent
import app.screen.events2.OnBackClickEvent
import app.screen.events2.OnChangeAddressClickEvent
import app.screen.events2.OnChangeCardClickEvent
import app.screen.events2.OnChangeNearDoorClickEvent
import app.screen.events2.OnCheckoutDishClickEvent
import app.screen.events2.OnClearBasketClickEvent
import app.screen.events2.OnCompanyDiscountClickEvent
import app.screen.events2.OnDishClickEvent
import app.screen.events2.OnDishDeleteEvent
import app.screen.events2.OnDishMinusClickEvent
import app.screen.events2.OnDishPlusClickEvent
import app.screen.events2.OnPaidDeliveryInfoClickEvent
import app.screen.events2.OnPayClickEvent
import app.screen.events2.OnPayWithBonusesClickEvent
import app.screen.events2.OnPromoCodeEnteredEvent
import app.screen.events2.OnQuestionClickEvent
import app.screen.events2.OnRetryClickEvent
import app.screen.events2.OnSberSpasiboChangeClickEvent
import app.screen.events2.OnSberSpasiboChangeTabEvent
import app.screen.events2.OnSberSpasiboInfoButtonClickedEvent
import app.screen.events2.OnScreenShownEvent
import app.screen.events2.OnSockClickEvent
import app.screen.events2.OpenAddressSelection
import app.screen.events2.OpenCardSelection
import app.screen.events2.OpenPaidDeliveryInfo
import app.screen.events2.OpenQuestion
import app.screen.events2.OpenSberSpasiboInfo
import app.screen.events2.SberSpasiboState
import app.screen.events2.ScreenEvent
import app.settings2.RemoteSettings
import com.fastrunkitchen.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.filterNotNull

class BasketViewModel(
    private val errorSender: EventSender,
    private val resourceProvider: StringResolver,
    private val addressInfoEditor: AddressInfoEditor,
    private val addressInteractor: AddressInteractor,
    private val bannersUseCase: BannersUseCase,
    private val basketInteractor: BasketInteractor,
    private val sberSpasiboUseCase: BasketTogglesInteractor,
    private val appliancesUseCase: BadgeController,
    private val checkoutUseCase: CheckoutItemsViewModel,
    private val createOrderUseCase: CreateOrderUseCase,
    private val deliveryStateUseCase: BannerResourceHolder,
    private val nearDoorUseCase: NearDoorToggler,
    private val payWithBonusesUseCase: BasketTogglesUpdater,
    private val sockBannerUseCase: FlowStep,
    private val dishesProxyStore: DishesProxyStore,
    private val applyCompanyDiscountUseCase: ApplyCompanyDiscountUseCase,
    private val paymentsUseCase: PaymentsUseCase,
    private val menuInteractor: MenuInteractor,
    private val remoteSettings: RemoteSettings,
) : StateStore<BasketScreenState, ScreenEvent>(
    logName = "BasketViewModel",
    initialState = BasketScreenState(
        null,
        persistentListOf<BasketItem>(),
        0,
        BasketPayWithBonusesState(PayWithBonuses.DEFAULT, false, false, false),
        SberSpasiboState(false, null),
        null,
        null,
        BasketCaloriesState(0, null),
        BasketPriceState(0, null, null, null, 0, 0, false),
        null,
        persistentListOf<Banner>(),
        BasketCheckoutState(null, persistentListOf<BasketItem>()),
        null,
        false,
        PaidDelivery("", 0, "", "", "", 0.0f, persistentListOf<Int>(), null, null)
    ),
    analytics = AnalyticsTracker
) {

    var isFirstLoad = true

    init {
        // Null baskets are skipped, so onBasketUpdated always receives a loaded basket.
        launch { basketInteractor.basket.filterNotNull().collect { onBasketUpdated(it) } }
        launch {
            basketInteractor.products.collect { products ->
                val items = products.mapNotNull { toBasketItem(it) }
                // Products with no matching menu dish map to null and are dropped from the list.
                updateState { copy(items = refreshDishes(items).toImmutableList()) }
            }
        }
        // refreshDishes reads the sock banner and the minimum amount, so the items are recomputed
        // whenever either one changes.
        launch { sockBannerUseCase.sockBanner.collect { updateState { copy(items = refreshDishes(items).toImmutableList()) } } }
        launch { sockBannerUseCase.minAmount.collect { updateState { copy(items = refreshDishes(items).toImmutableList()) } } }
        launch { paymentsUseCase.selectedPayment.collect { updateState { copy(selectedPayment = it) } } }
        launch { paymentsUseCase.selectedCard.collect { updateState { copy(selectedCard = it) } } }
        launch { payWithBonusesUseCase.state.collect { updateState { copy(payWithBonuses = it) } } }
        launch { sberSpasiboUseCase.state.collect { updateState { copy(sberSpasiboState = it) } } }
        launch { bannersUseCase.banners.collect { updateState { copy(promo = it) } } }
        launch { checkoutUseCase.state.collect { updateState { copy(checkoutState = it) } } }
        launch { deliveryStateUseCase.paidDelivery.collect { updateState { copy(paidDelivery = it) } } }
        launch { deliveryStateUseCase.freeDelivery.collect { updateState { copy(freeDelivery = it) } } }
        launch { deliveryStateUseCase.race.collect { updateState { copy(race = it) } } }
        launch { basketInteractor.price.collect { updateState { copy(basketPrice = it) } } }
        // These loads run concurrently, with no ordering between them.
        launch { nearDoorUseCase.load() }
        launch { applyCompanyDiscountUseCase.load() }
        launch { appliancesUseCase.load() }
        refreshBanners()
        // An address change or an address info edit reloads the basket, because delivery and
        // prices depend on it.
        launch { addressInteractor.currentAddress.collect { basketInteractor.reload() } }
        launch { addressInfoEditor.changes.collect { basketInteractor.reload() } }
        launch { paymentsUseCase.load() }
        launch { sberSpasiboUseCase.load() }
        launch { payWithBonusesUseCase.load() }
        // Errors from the order, checkout and basket sources all go to the same sender.
        launch { createOrderUseCase.errors.collect { errorSender.send(it) } }
        launch { checkoutUseCase.errors.collect { errorSender.send(it) } }
        launch { basketInteractor.errors.collect { errorSender.send(it) } }
        launch { remoteSettings.load() }
        launch { menuInteractor.load() }
        launch {
            if (isFirstLoad) {
                isFirstLoad = false
                basketInteractor.reload()
            }
        }
    }

    val screenName: String = "basket"

    private fun refreshBanners() {
        launch { bannersUseCase.refresh() }
    }

    private suspend fun onBasketUpdated(basket: Basket) {
        refreshBanners()
        val metaId = basket.metaId
        // The state is written only on a real change, which avoids redundant emissions.
        if (metaId != getState().basketMetaId) {
            updateState { copy(basketMetaId = metaId) }
        }
        launch { deliveryStateUseCase.update(basket.delivery, basket.id) }
        launch { payWithBonusesUseCase.update(basket) }
        val calories = BasketCaloriesState(basket.calories, basket.weight)
        // Calories and weight are compared together, so a change in either one updates the state.
        if (calories != getState().basketCalories) {
            updateState { copy(basketCalories = calories) }
        }
        launch { checkoutUseCase.update(basket) }
        sockBannerUseCase.refresh()
    }

    // Updates the basket and reports whether the delivery price changed while a card payment is selected.
    private suspend fun checkDeliveryPriceChanged(): Pair<Boolean, Any?> {
        val initialPrice = getState().paidDelivery.deliveryPrice
        var deliveryPrice = initialPrice
        var result: Any? = null
        // The delivery price is read again inside the update callback, so the comparison uses the
        // value after the basket update.
        basketInteractor.updateBasket { response ->
            deliveryPrice = getState().paidDelivery.deliveryPrice
            result = response
        }
        // A price change alone is not enough: it is reported only when the selected payment method
        // is a card.
        val changed = if (deliveryPrice != initialPrice) {
            getState().selectedPayment?.method is CardPayment
        } else {
            false
        }
        return Pair(changed, result)
    }

    // The sock item is only available once the basket total reaches the minimum amount.
    private fun refreshDishes(dishes: List<BasketItem>): List<BasketItem> =
        dishes.map { dish ->
            val totalPrice = basketInteractor.getBasket()?.totalPrice ?: -1
            val minAmount = sockBannerUseCase.minAmount
            val isSock = dish.productId == sockBannerUseCase.sockBanner.value?.productId
            val errorMessage = when {
                // For example, with a minimum of 1000 and a total of 950, the sock shows the
                // message with 1000, is disabled and cannot be increased.
                isSock -> if (totalPrice >= minAmount.value) {
                    null
                } else {
                    resourceProvider.getFormattedString(R.string.sock_with_min_amount_message, minAmount.value)
                }

                // There is no error while the amount fits the stock. A stock of zero gets its own
                // message, and otherwise the plural message is built from the available count.
                dish.amount <= dish.availableCount -> null
                dish.availableCount == 0 -> resourceProvider.getString(R.string.dish_item_available_count_error_zero)
                else -> resourceProvider.context.resources.getQuantityString(
                    R.plurals.dish_item_available_count_error, dish.availableCount,
                    dish.availableCount
                )
            }
            // The sock is forced to a single, fixed-count item. Other dishes keep their stock and
            // enabled flag.
            dish.copy(
                availableCount = if (isSock) 1 else dish.availableCount,
                errorMessage = errorMessage,
                isCountChangeable = !isSock,
                isEnabled = if (isSock) totalPrice >= minAmount.value else dish.isEnabled,
                canIncrease = if (isSock) {
                    totalPrice >= minAmount.value
                } else {
                    // A dish can be increased only while the amount is below stock, and never if
                    // it is skip-checkout-only.
                    dish.amount < dish.availableCount && !dish.skipCheckoutOnly
                },
            )
        }

    override fun handleEvent(event: ScreenEvent) {
        when (event) {
            is OnRetryClickEvent -> launch { basketInteractor.reload() }
            is OnDishMinusClickEvent -> launch { basketInteractor.changeAmount(event.item.productId, false) }
            is OnDishPlusClickEvent -> launch { basketInteractor.changeAmount(event.item.productId, true) }
            is OnClearBasketClickEvent -> launch { basketInteractor.clear() }
            is OnPromoCodeEnteredEvent -> launch { basketInteractor.applyPromoCode(event.code) }
            is OnPayClickEvent -> startCheckout()
            is OnPayWithBonusesClickEvent -> launch { payWithBonusesUseCase.toggle() }
            is OnPaidDeliveryInfoClickEvent -> {
                // No effect is sent when there is no info URL.
                getState().paidDelivery.infoUrl?.let {
                    sendAction(OpenPaidDeliveryInfo(it))
                }
            }

            is OnChangeNearDoorClickEvent -> launch { nearDoorUseCase.toggle() }
            is OnDishDeleteEvent -> launch { basketInteractor.remove(event.item.productId) }
            is OnBackClickEvent -> sendAction(CloseBasket())
            is OnDishClickEvent -> sendBasketAnalytics(event.productId, "basket_screen", "", getState().items)
            is OnCheckoutDishClickEvent -> sendBasketAnalytics(
                event.productId,
                "checkout",
                event.title,
                getState().checkoutState.items
            )

            is OnChangeAddressClickEvent -> sendAction(OpenAddressSelection())
            is OnChangeCardClickEvent -> sendAction(OpenCardSelection())
            is OnSberSpasiboChangeTabEvent -> launch { sberSpasiboUseCase.select(event) }
            is OnCompanyDiscountClickEvent -> launch { applyCompanyDiscountUseCase.toggle() }
            is OnSberSpasiboInfoButtonClickedEvent -> {
                val info = getState().sberSpasiboState.info
                // The info screen opens only when there is info text to show.
                if (info != null && info.infoText != null) {
                    sendAction(OpenSberSpasiboInfo())
                }
            }

            is OnAddApplianceClickEvent -> launch { appliancesUseCase.toggle() }
            is OnQuestionClickEvent -> sendAction(OpenQuestion())
            is OnScreenShownEvent, is OnSockClickEvent, is OnSberSpasiboChangeClickEvent -> Unit
        }
    }

    // Builds the item from the menu dish; combo items sum up the calories of their parts.
    private suspend fun toBasketItem(product: BasketProduct): BasketItem? {
        // Returning null here removes the product from the basket list.
        val dish = menuInteractor.getDish(product.metaId) ?: return null
        val calories = if (product.compositionMetaIds.isEmpty()) {
            dish.calories
        } else {
            // The calories of a combo come only from its parts, and the dish's own value is
            // ignored. A missing part counts as 0, so parts of 300 and 250 give 550.
            var sum = 0
            for (metaId in product.compositionMetaIds) {
                sum += menuInteractor.getDish(metaId)?.calories ?: 0
            }
            sum
        }
        return BasketItem(
            calories = calories,
            title = dish.title,
            imageUrl = dish.imageUrl,
            metaId = dish.metaId,
            amount = product.amount,
            availableCount = product.availableCount,
            price = product.price,
            productId = product.productId,
            errorMessage = null,
            hint = screenName,
            groupId = null,
            groupType = product.groupType,
            skipCheckoutOnly = product.skipCheckoutOnly,
            compositionMetaIds = product.compositionMetaIds.toImmutableList(),
        )
    }

    private fun sendBasketAnalytics(source: String, shadowBasket: String, basket: String, items: ImmutableList<BasketItem>) {
        // Skip-checkout-only items are left out. Card indices count positions after this
        // filtering.
        val dishes = items.filter { !it.skipCheckoutOnly }
            .mapIndexed { index, dish ->
                DishCard(
                    index.toString(),
                    dish.productId,
                    dish.metaId,
                    ItemSize.BIG,
                    dish.hint,
                    dish.groupId,
                    dish.groupType,
                    null,
                    null,
                    null,
                    false,
                    DishCounterState(false, dish.price, dish.isPromo, dish.isPromo, null, dish.oldPrice),
                    dish.promoLabel != null
                )
            }.toImmutableList()
        val racks = listOf(
            SuperGroupNormeTraPager(
                superGroup = null,
                title = basket,
                items = emptyList(),
                dishes = dishes
            )
        )
        // The racks are set before the effect is sent, so the receiver sees the current dishes.
        dishesProxyStore.setRacks(racks)
        sendAction(BasketKnownEvent(source, shadowBasket, basket))
    }

    private fun startCheckout() {
        // A repeated pay tap is dropped while the last replayed order status is IN_PROGRESS. If
        // nothing has been replayed yet, checkout goes ahead.
        if (createOrderUseCase.orderStatus.replayCache.firstOrNull() == ProcessStatus.IN_PROGRESS) {
            return
        }
        val basket = basketInteractor.getBasket()
        createOrderUseCase.createOrder(
            beforePayCheck = { checkDeliveryPriceChanged() },
            deliveryId = basket?.delivery?.id,
            paymentMethod = getState().selectedPayment?.method,
            afterPayAction = basketInteractor::onOrderPaid,
        )
    }
}
