package app.order

import app.model.basket.Basket
import cartmodel.CartStatus
import cartmodel.ErrorStatus
import cartmodel.IdleStatus
import cartmodel.WarningStatus
import cartstate.CartScreenEvent
import cartstate.CartScreenState
import cartstate.OpenDishes
import cartstate.OpenInfoCard
import cartstate.ReloadRequested
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import loader.DetailsLoader
import loyalty.BasketInteractor
import mvi.MviViewModel
import notice.NoticeHandler

/**
 * The cart screen: the basket's status header and dish count, its dishes and the active order's
 * info card. The basket comes from [basketRepository]; the info card's details from
 * [detailsLoader], loaded again on each change of the user's orders ([orderChanges]); taps on
 * the dishes and the card go to the screen as [actions].
 */
class CartViewModel(
    val basketRepository: BasketInteractor,
    val detailsLoader: DetailsLoader,
    private val orderChanges: Flow<Unit>,
) : MviViewModel<CartScreenState, CartScreenEvent>(CartScreenState()) {

    /** The one-off notices the screen shows. */
    val noticeHandler = NoticeHandler()

    /** The running load of the content's details; a newer basket cancels it. */
    var detailsJob: Job? = null

    private val mutableActions = MutableSharedFlow<CartScreenEvent>(extraBufferCapacity = 8)

    /** What the screen opens: the basket's dishes ([OpenDishes]) or the active order ([OpenInfoCard]). */
    val actions: SharedFlow<CartScreenEvent> = mutableActions

    init {
        launch(this, LoadContinuation(this))
        launch(this) {
            basketRepository.basketFlow()
                .map { basket -> basket?.items?.sumOf { it.count } }
                .distinctUntilChanged()
                .collect(ReloadHandler(this, 1))
        }
        launch(this) {
            basketRepository.basketFlow()
                .map { statusOf(it) }
                .distinctUntilChanged()
                .collect(DelayedRefreshHandler(this))
        }
        // Details loaded again (refreshDetails) make the info card anew.
        launch(this) {
            detailsLoader.details.filterNotNull().collect(ReloadHandler(this, 3))
        }
        launch(this) { orderChanges.collect { detailsLoader.load(true) } }
    }

    /** Loads the active orders again, as the cart shows anew: its info card follows them. */
    fun refreshDetails() {
        launch(this) { detailsLoader.load(true) }
    }

    override fun onEvent(event: CartScreenEvent) {
        when (event) {
            is OpenDishes, is OpenInfoCard -> mutableActions.tryEmit(event)
            is ReloadRequested -> launch(this) { basketRepository.refreshBasket() }
        }
    }

    /**
     * A basket with a dish that ran out or is off can't be ordered; an overloaded kitchen is a
     * warning with its delivery hint.
     */
    private fun statusOf(basket: Basket?): CartStatus {
        if (basket == null) {
            return IdleStatus
        }
        val unavailable = basket.items.firstOrNull { it.disabled || it.availableCount < it.count }
        return when {
            unavailable != null -> ErrorStatus(unavailable.hint ?: "Некоторых блюд нет в наличии")
            basket.paidDelivery.highload -> WarningStatus(basket.paidDelivery.hint)
            else -> IdleStatus
        }
    }
}
