/*
 * Builds the checkout recommendation list: fetches checkout data, matches each recommendation to a
 * menu entry through MenuInteractor, and maps matches into BasketItemUi rows. The finished rows
 * and a title/description pair are published through two state flows. Any failure other than
 * cancellation is swallowed, leaving both flows at their previous values.
 */
package app.basket

import app.navigation.BasketItemUi
import app.navigation.CheckoutTitleDescription
import app.basket.data.CheckoutRepository
import app.model.MenuInteractor
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.cancellation.CancellationException

class CheckoutItemsViewModel(
    private val menuInteractor: MenuInteractor,
    private val checkoutRepository: CheckoutRepository,
) : CheckoutItemsLoader {
    private val loadedItems = MutableStateFlow<List<BasketItemUi>>(emptyList())
    val itemsState: StateFlow<List<BasketItemUi>> = loadedItems.asStateFlow()
    /**
     * Holds empty strings until the first successful load.
     */
    val summaryState = MutableStateFlow(CheckoutTitleDescription("", ""))


    /**
     * Cancellation is rethrown from onFailure so the caller's coroutine still stops; other errors
     * are dropped.
     */
    override suspend fun loadItems() {
        // Failures are ignored and the previous state is kept
        runCatching {
            val result = checkoutRepository.checkout()
            val items = mutableListOf<BasketItemUi>()
            // Recommendations whose metaItemId has no menu match are skipped, so three
            // recommendations with one unknown id yield two rows; discount shows only when set and
            // not silent.
            result.recommendations.forEach { item ->
                menuInteractor.findCategory(item.metaItemId)?.let { menuItem ->
                    items.add(
                        BasketItemUi(
                            metaId = menuItem.id,
                            fullPrice = item.fullPrice,
                            price = item.price,
                            amount = 1,
                            availableCount = 10,
                            title = menuItem.title,
                            imageUrl = menuItem.imageUrl,
                            productId = item.itemId,
                            calories = menuItem.calories,
                            discount = item.discount && !item.silentDiscount,
                            groupId = item.groupId,
                            groupType = item.groupType,
                            sourceProduct = item.sourceProduct,
                            hint = null,
                            disabled = false,
                            compositionMetaIds = persistentListOf<String>(),
                        )
                    )
                }
            }

            // Both flows are written only after the whole list is built, so an exception
            // mid-mapping changes neither.
            summaryState.value = CheckoutTitleDescription(result.categoryDescription, result.categoryTitle)
            loadedItems.value = items.toImmutableList()
        }.onFailure { if (it is CancellationException) throw it }
    }
}
