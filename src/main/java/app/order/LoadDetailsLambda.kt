package app.order

import app.model.basket.Basket
import cartmodel.InfoCardData
import cartstate.CartDishes
import details.Details
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fills the cart's content from [basket] and [details]: the basket's dish lines (keeping whether
 * they were expanded) and the info card of the newest active order (none without one). [completion] is the coroutine
 * that built the step, if any; the launch that runs it makes its own.
 */
class LoadDetailsLambda(
    private val viewModel: CartViewModel,
    private val basket: Basket?,
    private val details: Details?,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val order = details?.orders?.firstOrNull()
        viewModel.setState { state ->
            val dishes = basket?.items?.takeIf { it.isNotEmpty() }
                ?.let { CartDishes(it, expanded = state.content.dishes?.expanded ?: false) }
            state.copy(
                content = state.content.copy(
                    hasDishes = dishes != null,
                    dishes = dishes,
                    infoCard = order?.let {
                        InfoCardData(
                            title = "Order № ${it.number}",
                            subtitle = it.address,
                            label = it.timeToDeliver?.let { minutes -> "$minutes min" } ?: "",
                            details = it.id,
                        )
                    },
                ),
            )
        }
    }
}
