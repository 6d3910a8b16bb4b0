/*
 * Keeps the basket screen's state and turns its clicks into basket, payment and navigation work.
 * On creation it launches collectors over the basket, card, address, toggle, checkout, appliance
 * and loading flows, and each folds its values into the one BasketScreenState through updateState
 * or a StateEmitter. It also starts the first loads. Clicks come in through onEvent and go to
 * dispatch, and handleEvent overrides the store's handler for them. A handled click either
 * launches a suspending call wrapped in sendingErrors, changes state directly, or sends a
 * navigation action. Basket edits are not written to state here; they appear once the interactor
 * publishes the new basket on resultFlow.
 */
package app.basket2

import address.AddressInfoEditor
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
import events.EventSender
import app.dishes.models.DishScreenItem
import app.model.Button
import app.model.ItemSize
import app.model.MenuInteractor
import app.navigation.BasketItemUi
import app.navigation.PaidDeliveryUi
import app.model.ProcessStatus
import app.model.basket.Basket
import app.model.basket.BasketItem as BasketProduct
import payment.card.CardMethod as CardPayment
import promo.Promo
import promo.BannersUseCase
import app.dishes.models.DishScreenRack
import dishes.DishesProxyStore
import app.screen.events2.BasketCaloriesState
import app.screen.events2.BasketCheckoutState
import app.screen.events2.OpenDishScreenEvent
import app.screen.events2.BasketPayWithBonusesState
import app.screen.events2.BasketPriceState
import app.screen.events2.BasketScreenState
import app.screen.events2.CloseScreenEvent as CloseBasket
import app.screen.events2.OnAddApplianceClickEvent
import app.screen.events2.OnBackButtonClickEvent
import app.screen.events2.OnChangeAddressClickEvent
import app.screen.events2.OnChangeCardClickEvent
import app.screen.events2.OnChangeNearDoorClickEvent
import app.screen.events2.CheckoutDishClickEvent as OnCheckoutDishClickEvent
import app.screen.events2.OnClearBasketClickEvent
import app.screen.events2.OnCompanyDiscountClickEvent
import app.screen.events2.DishClickEvent as OnDishClickEvent
import app.screen.events2.OnDishDeleteEvent
import app.screen.events2.RemoveDishClickEvent as OnDishMinusClickEvent
import app.screen.events2.IncreaseDishClickEvent as OnDishPlusClickEvent
import app.screen.events2.ClosePromoClickEvent
import app.screen.events2.OnOrderClickEvent as OnPayClickEvent
import app.screen.events2.OnPayWithBonusesChangeClickEvent as OnPayWithBonusesClickEvent
import app.screen.events2.AddDishFromCheckoutClickEvent
import app.screen.events2.OnQuestionClickEvent
import app.screen.events2.OnPaidDeliveryInfoClickEvent
import app.screen.events2.OnRetryClickEvent
import app.screen.events2.OnSberSpasiboChangeClickEvent
import app.screen.events2.OnSberSpasiboChangeTapEvent
import app.screen.events2.OnSberSpasiboInfoButtonClickedEvent
import app.screen.events2.BasketLoadedEvent
import app.screen.events2.OnSockClickEvent
import app.screen.events2.OpenAddressesListEvent as OpenAddressSelection
import app.screen.events2.OpenChangeCardEvent as OpenCardSelection
import app.screen.events2.OpenOrderAction
import app.screen.events2.OpenQuestionScreenAction
import app.screen.events2.OpenSberSpasiboInfoEvent as OpenSberSpasiboInfo
import app.screen.events2.SberSpasiboState
import app.screen.events2.ClickEvent
import app.settings2.RemoteSettings
import com.fastrunkitchen.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import app.platform.StateUpdate
import app.navigation.CreateOrderState
import app.basket.SockBannerInteractor
import app.coroutines4.StoreEvent
import app.screen.events2.OnRemoveApplianceClickEvent
import app.screen.events2.OnSberSpasiboAppearEvent
import app.screen.events2.PreparePaymentEvent
import app.screen.events2.Sec3dSuccessEvent
import promo.BasketKind
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import errors.ShowableException
import repositories.CatalogRepository
import repositories.MenuRepository
import repositories.PromoRepository

/**
 * The initial state is positional: null, empty-list, zero and false values, bonuses at
 * PayWithBonuses.DEFAULT, and a paid-delivery placeholder with empty strings and a zero price.
 * AnalyticsTracker is passed as the store's only plugin.
 */
class BasketViewModel(
    val errorSender: EventSender,
    private val resourceProvider: StringResolver,
    val addressInfoEditor: AddressInfoEditor,
    val addressInteractor: AddressInteractor,
    val bannersUseCase: BannersUseCase,
    @JvmField val basketInteractor: BasketInteractor,
    val sberSpasiboUseCase: BasketTogglesInteractor,
    val appliancesUseCase: BadgeController,
    val checkoutUseCase: CheckoutItemsViewModel,
    val createOrderUseCase: CreateOrderUseCase,
    private val deliveryStateUseCase: BannerResourceHolder,
    @JvmField val nearDoorUseCase: NearDoorToggler,
    val payWithBonusesUseCase: BasketTogglesUpdater,
    private val sockBannerUseCase: FlowStep,
    private val dishesProxyStore: DishesProxyStore,
    val applyCompanyDiscountUseCase: ApplyCompanyDiscountUseCase,
    @JvmField val paymentsUseCase: PaymentsUseCase,
    private val menuInteractor: MenuInteractor,
    val remoteSettings: RemoteSettings,
) : StateStore<BasketScreenState, ClickEvent>(
    logName = "BasketViewModel",
    initialState = BasketScreenState(
        null,
        persistentListOf<BasketItemUi>(),
        0,
        BasketPayWithBonusesState(PayWithBonuses.DEFAULT, false, false, false),
        SberSpasiboState(false, null),
        null,
        null,
        BasketCaloriesState(0, null),
        BasketPriceState(0, null, null, null, 0, 0, false),
        null,
        persistentListOf<Promo>(),
        BasketCheckoutState(null, persistentListOf<BasketItemUi>()),
        null,
        false,
        PaidDeliveryUi("", 0, "", "", "", 0.0f, persistentListOf<Int>(), null, null)
    ),
    plugins = *arrayOf(AnalyticsTracker)
) {

    // Read and cleared by the last coroutine launched in init, which makes the initial
    // refreshBasket call.
    var isFirstLoad = true

    // Each launch below runs its block on its own. A collector therefore cannot count on another
    // collector having emitted first, so each one reads the current state when its value arrives.
    init {
        // Every non-null basket goes through onBasketUpdated, which refreshes promos, delivery,
        // prices, calories, appliances and the sock banner.
        launch { basketInteractor.resultFlow.filterNotNull().collect { onBasketUpdated(it) } }
        // The first loaded basket is reported once, for the basket screen's analytics.
        launch { basketInteractor.resultFlow.filterNotNull().first().let { dispatch(BasketLoadedEvent(it, getState().checkoutState.checkoutList.size)) } }
        launch {
            // A second collector over the same flow rebuilds the dish list. toBasketItem returns
            // null for items the menu cannot resolve, and mapNotNull drops them before
            // refreshDishes adds the sock and stock warnings.
            basketInteractor.resultFlow.filterNotNull().collect { basket ->
                val items = basket.items.mapNotNull { toBasketItem(it) }
                // refreshDishes reads the interactor's current basket for the sock total, not the
                // basket collected here.
                StateEmitter(this@BasketViewModel, 13).emit(refreshDishes(items))
            }
        }
        // When the sock banner changes, the stored dish list runs through refreshDishes again. The
        // sock item's disabled flag, add button and warning then follow the new banner id.
        launch { sockInteractor.bannerStateReadonly.collect { banner -> updateState { copy(sockBannerState = banner, dishesListState = refreshDishes(dishesListState).toImmutableList()) } } }
        // refreshDishes uses retryCountReadonly as the sock's minimum basket amount, so each
        // change to it re-evaluates the stored list.
        launch { sockInteractor.retryCountReadonly.collect { updateState { copy(dishesListState = refreshDishes(dishesListState).toImmutableList()) } } }
        launch { paymentsUseCase.awaitCards().collect(StateEmitter(this@BasketViewModel, 1)) }
        // The current address flow is collected twice: here into state, and again further down,
        // where each new address reloads the basket.
        launch { addressInteractor.currentAddress.collect(StateEmitter(this@BasketViewModel, 2)) }
        // Only the inner payWithBonusesState is replaced; the other fields of the bonuses section
        // keep their values.
        launch { payWithBonusesUseCase.basketTogglesState.collect { updateState { copy(payWithBonusesState = payWithBonusesState.copy(payWithBonusesState = it)) } } }
        // The toggles state is a pair. Before emitting, the checked flag of its second part is
        // inverted, so a checked bonuses toggle is sent as false together with the model.
        launch { sberSpasiboUseCase.togglesState.collect { (model, bonuses) -> StateEmitter(this@BasketViewModel, 0).emit(Pair(model, !bonuses.checked)) } }
        launch { checkoutUseCase.summaryState.collect(StateEmitter(this@BasketViewModel, 17)) }
        // The checkout items replace only the checkout list; the rest of the checkout state is
        // kept.
        launch { checkoutUseCase.itemsState.collect { updateState { copy(checkoutState = checkoutState.copy(checkoutList = it.toImmutableList())) } } }
        launch { appliancesUseCase.getState().collect(StateEmitter(this@BasketViewModel, 15)) }
        launch { nearDoorUseCase.enabled.collect { updateState { copy(atTheDoorState = it) } } }
        launch { basketInteractor.loadingFlow.collect(StateEmitter(this@BasketViewModel, 12)) }
        // Changes of the discounts and toggles reload the basket, whose prices depend on them.
        launch { applyCompanyDiscountUseCase.updates.drop(1).collect(StateEmitter(this@BasketViewModel, 5)) }
        // drop(1) skips the first value each flow delivers, so only later changes reach the
        // emitter. The initial values are covered by the load and refresh calls launched below.
        launch { payWithBonusesUseCase.basketTogglesState.drop(1).collect(StateEmitter(this@BasketViewModel, 3)) }
        // Only the first part of the toggles pair is watched, and distinctUntilChanged drops equal
        // consecutive values. A change to the bonuses part alone therefore does not pass here.
        launch { sberSpasiboUseCase.togglesState.map { it.first }.distinctUntilChanged().drop(1).collect(StateEmitter(this@BasketViewModel, 4)) }
        launch { CollectSuspend(this@BasketViewModel)(this) }
        launch { sockInteractor.loadBannerData() }
        launch { applyCompanyDiscountUseCase.load() }
        launch { refresh(this@BasketViewModel) }
        // refreshBanners launches its own coroutine, so it is called here without launch.
        refreshBanners()
        // Each new current address and each address edit reloads the basket. sendingErrors catches
        // failures inside the lambda, so a failed reload is reported and the collector keeps
        // running.
        launch { addressInteractor.currentAddress.collect { sendingErrors { basketInteractor.refreshBasket() } } }
        launch { addressInfoEditor.changes.collect { sendingErrors { basketInteractor.refreshBasket() } } }
        launch { addressInteractor.loadAddresses() }
        launch { sberSpasiboUseCase.refreshBonusesState() }
        launch { payWithBonusesUseCase.refreshBonuses() }
        // Errors from order creation are forwarded to the error sender unchanged.
        launch { createOrderUseCase.errors.collect { errorSender.send(it) } }
        launch { menuInteractor.refreshIfStale() }
        // Makes the initial basket load and clears isFirstLoad first, so any later read of the
        // flag sees false.
        launch {
            if (isFirstLoad) {
                isFirstLoad = false
                sendingErrors { basketInteractor.refreshBasket() }
            }
        }
    }

    // Set as the hint of every BasketItemUi that toBasketItem builds.
    val screenName: String = "basket"

    // runCatching swallows a failed promo load and leaves the current list in place. A successful
    // load replaces the whole list, so a promo removed by ClosePromoClickEvent can come back with
    // the next basket update.
    private fun refreshBanners() {
        launch { runCatching { bannersUseCase.getPromosFor(BasketKind.BASKET) }.onSuccess { promos -> updateState { copy(promosState = promos.toImmutableList()) } } }
    }

    // Delivery time and calories are written only when they differ from the state, which skips an
    // update when nothing changed. Paid delivery is copied into state and also handed to the
    // banner holder as its banner. The bonuses and sock-banner loads are launched again for each
    // basket.
    internal suspend fun onBasketUpdated(basket: Basket) {
        refreshBanners()
        val metaId = basket.deliveryTime
        if (metaId != getState().timeState) {
            updateState { copy(timeState = metaId) }
        }
        // Only hint, price, delivery assistance and load status come from the basket. Other
        // paid-delivery fields, such as the explanationSource used by the question clicks, keep
        // their state values.
        updateState { copy(paidDeliveryState = paidDeliveryState.copy(hint = basket.paidDelivery.hint, price = basket.paidDelivery.price, deliveryAssistance = basket.paidDelivery.deliveryAssistance, loadStatus = basket.paidDelivery.loadStatus)) }
        deliveryStateUseCase.banner = basket.paidDelivery
        // The price section's deliveryPrice and paidDeliveryState.price are both set from
        // basket.paidDelivery.price.
        updateState { copy(priceOrderState = priceOrderState.copy(fullPrice = basket.fullAmount, priceWithoutDiscount = basket.amountWithoutDiscount, amount = basket.orderSum, deliveryPrice = basket.paidDelivery.price)) }
        // The first argument sums the item counts: items with counts 2 and 3 give 5. It is passed
        // along with the basket's appliance number.
        appliancesUseCase.updateEntry(basket.items.sumOf { it.count }, basket.appliancesNumber)
        launch { payWithBonusesUseCase.refreshBonuses() }
        val calories = BasketCaloriesState(basket.basketCalories, basket.todayCalories)
        if (calories != getState().caloriesState) {
            updateState { copy(caloriesState = calories) }
        }
        launch { sockInteractor.loadBannerData() }
    }

    // Updates the basket and reports whether the delivery price changed while a card payment is selected.
    suspend fun checkDeliveryPriceChanged(): Pair<Boolean, Any?> {
        // The starting price comes from state, which changes only in onBasketUpdated, so it is the
        // last price shown. Example: a shown 99 refreshed to 149 with a card payment selected
        // gives (true, basket). The same change with another payment method gives (false, basket).
        // A missing basket keeps 99 and reports no change.
        val initialPrice = getState().paidDeliveryState.price
        var deliveryPrice = initialPrice
        var result: Any? = null
        // This call is not wrapped in sendingErrors, so a refresh failure propagates to the
        // caller, which in startCheckout is beforePayCheck.
        basketInteractor.refreshBasket().also {
            deliveryPrice = basketInteractor.getBasket()?.paidDelivery?.price ?: initialPrice
            result = basketInteractor.getBasket()
        }
        val changed = if (deliveryPrice != initialPrice) {
            getState().paymentsState?.payment is CardPayment
        } else {
            false
        }
        if (changed) errorSender.send(ShowableException("Стоимость доставки изменилась"))
        return Pair(changed, result)
    }

    // The sock item is only available once the basket total reaches the minimum amount.
    fun refreshDishes(dishes: List<BasketItemUi>): List<BasketItemUi> =
        dishes.map { dish ->
            val totalPrice = basketInteractor.getBasket()?.amountWithoutDiscount ?: -1
            // With no basket, totalPrice is -1, which is below any non-negative minimum, so the
            // sock stays disabled. minAmount is read from retryCountReadonly.
            val minAmount = sockInteractor.retryCountReadonly
            // A dish counts as the sock when its productId equals the banner id. With no banner,
            // the comparison is against null.
            val isSock = dish.productId == sockInteractor.bannerStateReadonly.value?.id
            // The sock rule is checked first, then stock. Example: amount 3 with availableCount 5
            // gives no warning. availableCount 0 gives the zero-stock string. Amount 4 with
            // availableCount 2 gives the plural string for 2.
            val errorMessage = when {
                isSock -> if (totalPrice >= minAmount.value) {
                    null
                } else {
                    resourceProvider.getFormattedString(R.string.sock_with_min_amount_message, minAmount.value)
                }

                dish.amount <= dish.availableCount -> null
                dish.availableCount == 0 -> resourceProvider.getString(R.string.dish_item_available_count_error_zero)
                else -> resourceProvider.context.resources.getQuantityString(
                    R.plurals.dish_item_available_count_error, dish.availableCount,
                    dish.availableCount
                )
            }
            // For the sock, availableCount is fixed at 1 and the amount is hidden; a total of 500
            // against a minimum of 700 disables it and hides the add button. Other dishes keep
            // their disabled flag and show the add button only while amount is below
            // availableCount and they are not disabled.
            dish.copy(
                availableCount = if (isSock) 1 else dish.availableCount,
                warningMessage = errorMessage,
                showAmount = !isSock,
                disabled = if (isSock) totalPrice < minAmount.value else dish.disabled,
                showAddButton = if (isSock) {
                    totalPrice >= minAmount.value
                } else {
                    dish.amount < dish.availableCount && !dish.disabled
                },
            )
        }

    override fun handleEvent(event: ClickEvent) {
        // Suspending work is launched, so the handler returns at once. Minus sends amount - 1, so
        // from 1 it sends 0, the same count that delete and clear use. Clearing sets each item's
        // count to 0 in turn inside one sendingErrors call, so an error on one item skips the
        // rest. Sock and appliance clicks are launched without sendingErrors.
        when (event) {
            is OnRetryClickEvent -> launch { sendingErrors { basketInteractor.refreshBasket() } }
            is OnDishMinusClickEvent -> launch { sendingErrors { basketInteractor.updateItem(event.basketItemUi.productId, event.basketItemUi.amount - 1, event.basketItemUi.compositionMetaIds) } }
            is OnDishPlusClickEvent -> launch { sendingErrors { basketInteractor.updateItem(event.basketItemUi.productId, event.basketItemUi.amount + 1, event.basketItemUi.compositionMetaIds) } }
            is OnClearBasketClickEvent -> launch { sendingErrors { basketInteractor.getBasket()?.items?.forEach { basketInteractor.updateItem(it.itemId, 0, it.compositionMetaIds) } } }
            is OnSockClickEvent -> launch { sockInteractor.addBannerToBasket() }
            is AddDishFromCheckoutClickEvent -> launch { sendingErrors { basketInteractor.addItem(event.basketItemUi.productId, 1, event.basketItemUi.metaId, event.basketItemUi.groupId, event.basketItemUi.sourceProduct, event.basketItemUi.compositionMetaIds) } }
            is OnPayClickEvent -> startCheckout()
            is OnPayWithBonusesClickEvent -> launch { payWithBonusesUseCase.refreshBasketToggles() }
            // The paid-delivery info opens the delivery explanation, as the question button does.
            is OnPaidDeliveryInfoClickEvent -> getState().paidDeliveryState.explanationSource?.let { sendAction(OpenQuestionScreenAction(it)) }
            is OnQuestionClickEvent -> {
                // Nothing is sent when the paid-delivery state has no explanation source.
                getState().paidDeliveryState.explanationSource?.let {
                    sendAction(OpenQuestionScreenAction(it))
                }
            }

            is OnChangeNearDoorClickEvent -> launch { nearDoorUseCase.toggleNearDoor(getState().addressState?.id) }
            is OnDishDeleteEvent -> launch { sendingErrors { basketInteractor.updateItem(event.item.productId, 0, event.item.compositionMetaIds) } }
            is OnBackButtonClickEvent -> sendAction(CloseBasket())
            is OnDishClickEvent -> sendBasketAnalytics(event.dishId, "basket_screen", "", getState().dishesListState)
            is OnCheckoutDishClickEvent -> sendBasketAnalytics(
                event.dishId,
                "checkout",
                event.title,
                getState().checkoutState.checkoutList
            )

            is OnChangeAddressClickEvent -> sendAction(OpenAddressSelection())
            is OnChangeCardClickEvent -> sendAction(OpenCardSelection())
            is OnSberSpasiboChangeClickEvent -> launch { sberSpasiboUseCase.toggleBonuses() }
            is OnCompanyDiscountClickEvent -> launch { applyCompanyDiscountUseCase.toggle() }
            is OnSberSpasiboInfoButtonClickedEvent -> {
                // The info screen opens only when the state holds an info with non-null text;
                // otherwise the click does nothing.
                val info = getState().sberSpasiboState.sberSpasibo?.info
                if (info != null && info.text != null) {
                    sendAction(OpenSberSpasiboInfo())
                }
            }

            is OnAddApplianceClickEvent -> launch { appliancesUseCase.fetchPrimary() }
            is OnRemoveApplianceClickEvent -> launch { appliancesUseCase.fetchSecondary() }
            // A closed promo leaves the basket's promo list.
            is ClosePromoClickEvent -> updateState { copy(promosState = promosState.filter { it.id != event.id }.toImmutableList()) }
            is Sec3dSuccessEvent -> sendAction(OpenOrderAction(event.orderId))
            is OnSberSpasiboChangeTapEvent, is OnSberSpasiboAppearEvent, is PreparePaymentEvent, is BasketLoadedEvent -> Unit
        }
    }

    // Builds the item from the menu dish; combo items sum up the calories of their parts.
    suspend fun toBasketItem(product: BasketProduct): BasketItemUi? {
        // A product whose metaItemId the menu cannot find yields null and is left out of the dish
        // list. In a combo, a part missing from the menu counts as 0: parts of 300 and 200
        // calories give 500, and a missing third part still gives 500.
        val dish = menuInteractor.findCategory(product.metaItemId) ?: return null
        val calories = if (product.compositionMetaIds.isEmpty()) {
            dish.calories
        } else {
            var sum = 0
            for (metaId in product.compositionMetaIds) {
                sum += menuInteractor.findCategory(metaId)?.calories ?: 0
            }
            sum
        }
        // Each item starts with no warning, group or source product. refreshDishes adds the
        // warnings later.
        return BasketItemUi(
            calories = calories,
            title = dish.title,
            imageUrl = dish.imageUrl,
            metaId = dish.id,
            amount = product.count,
            availableCount = product.availableCount,
            price = product.price,
            productId = product.id,
            warningMessage = null,
            hint = screenName,
            groupId = null,
            groupType = null,
            sourceProduct = null,
            disabled = product.disabled,
            compositionMetaIds = product.compositionMetaIds.toImmutableList(),
        )
    }

    // Callers pass the dish id first, then the rack id ("basket_screen" or "checkout"), then a
    // title. Disabled items and items the menu cannot resolve are left out of the single rack.
    // setRacks runs before sendAction, so the rack is stored before the open-dish-screen action is
    // sent.
    private fun sendBasketAnalytics(source: String, shadowBasket: String, basket: String, items: ImmutableList<BasketItemUi>) = launch {
        val dishes = items.filter { !it.disabled }
            .mapNotNull { dish -> val menuDish = menuInteractor.findCategory(dish.metaId) ?: return@mapNotNull null
                DishScreenItem(
                    dish.productId,
                    menuDish,
                    shadowBasket,
                    null,
                    dish.groupId,
                    dish.groupType,
                    dish.sourceProduct,
                    menuDish.isCombo,
                    null,
                    null,
                    Button(dish.disabled, dish.price, dish.discount, false, null, dish.fullPrice),
                    false
                )
            }.toImmutableList()
        val racks = listOf(
            DishScreenRack(
                colors = null,
                title = basket,
                id = shadowBasket,
                dishes = dishes
            )
        )
        dishesProxyStore.setRacks(racks)
        sendAction(OpenDishScreenEvent(source, shadowBasket, basket))
    }

    // Returns without action while the latest replayed order status is IN_PROGRESS, so repeated
    // pay clicks do not start a second order; an empty replay cache lets the order go ahead.
    // beforePayCheck passes only when checkDeliveryPriceChanged reports no change. afterPayAction
    // resets the basket interactor.
    fun startCheckout() {
        if (createOrderUseCase.orderStatus.replayCache.firstOrNull() == ProcessStatus.IN_PROGRESS) {
            return
        }
        val basket = basketInteractor.getBasket()
        createOrderUseCase.createOrder(
            beforePayCheck = { !checkDeliveryPriceChanged().first },
            deliveryId = null,
            paymentMethod = getState().paymentsState?.payment,
            afterPayAction = basketInteractor::resetState,
        )
    }

    // A failed basket call goes to the error sender; cancellation still ends the coroutine.
    private suspend fun sendingErrors(call: suspend () -> Unit) {
        // CancellationException is rethrown; without that, the catch of Exception would swallow
        // cancellation and the coroutine would carry on.
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorSender.send(e)
        }
    }

    // Click callbacks of the basket screen (BasketEventSender) hand their events in here.
    fun onEvent(event: ClickEvent) = dispatch(event)

    // Sends a view action from the satellites (Java callers).
    fun sendEvent(event: StoreEvent) = sendAction(event)

    // The injected FlowStep must be a SockBannerInteractor: the getter casts it on every access
    // and throws ClassCastException otherwise.
    val sockInteractor: SockBannerInteractor
        get() = sockBannerUseCase as SockBannerInteractor

    // The checkout's catalog, promo and menu sources, over the menu interactor and the banners.
    val catalogRepository: Any = CatalogRepository(menuInteractor)
    val promoRepository: Any = PromoRepository(bannersUseCase)
    val menuRepository: Any = MenuRepository(menuInteractor)

    // The current screen state, for the checkout's helpers (its JVM getter is named apart from
    // StateStore.getState).
    val state: BasketScreenState
        @JvmName("getScreenState") get() = getState()

    // The order creation and payment handler, for the payment result collectors.
    val paymentHandler: Any
        get() = createOrderUseCase

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
