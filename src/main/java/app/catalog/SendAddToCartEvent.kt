/*
 * Reports a catalog add-to-cart: exposure events are launched in the scope, then shared parameters
 * go to the primary helper and, with product ids added, to the secondary one, before the
 * recommendation is tracked.
 */
package app.catalog

import analytics2.AnalyticsHelper
import analytics2.EventStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendAddToCartEvent(
    private val titled: TitledItem,
    private val item: MenuItem,
    private val viewModel: CatalogViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs concurrently; the analytics calls below do not wait for it.
        scope.launch { viewModel.sendExposureEvents() }
        // offer is true only when an old price exists and differs from the current price.
        val eventParameters = arrayOf<Pair<String, Any?>>(
            "source" to "catalog",
            "product_name" to item.name,
            "title_group" to titled.getTitle(),
            "category_type" to when (titled) {
                is Column -> "vertical"
                is Row -> "horizontal"
                is Collaboration -> "collaboration"
                else -> ""
            },
            "offer" to (item.button.fullPrice != null && item.button.price != item.button.fullPrice),
            "root" to "menu",
            "value" to item.button.price
        )
        // For example, price 90 with fullPrice 120 sends offer true; titled types outside the
        // three listed send an empty category_type.
        with(EventStore) { AnalyticsHelper.primaryAuth.addEventParams("add_to_cart", *eventParameters) }

        val productId = item.productId
        // Category whose items contain the added product
        val category = viewModel.menuInteractor.getStoreItems()
            .firstOrNull { category -> category.items.any { it.listId == productId } }
        // product_meta_id is empty when no category holds the product or its item has a null
        // metaItemId.
        with(EventStore) { AnalyticsHelper.secondaryAuth.addEventParams("add_to_cart",
            *eventParameters,
            "product_id" to productId,
            "product_meta_id" to (category?.items
                ?.firstOrNull { it.listId == productId }?.metaItemId.orEmpty())
        ) }
        viewModel.trackRecommendation(item)
    }
}
