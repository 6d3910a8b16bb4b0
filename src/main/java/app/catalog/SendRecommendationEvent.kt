/*
 * Reports an add-to-cart made from a recommendation, sent to both helpers as in the catalog event,
 * with root recommendation, a fixed horizontal category type and the source product added.
 */
package app.catalog

import analytics2.AnalyticsHelper
import analytics2.EventStore
import kotlinx.coroutines.CoroutineScope

class SendRecommendationEvent(
    private val item: MenuItem,
    private val title: String,
    private val sourceProduct: String,
    private val viewModel: CatalogViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Unlike the catalog event, no exposure events are sent first.
        val eventParameters = arrayOf<Pair<String, Any?>>(
            "source" to "catalog",
            "product_name" to item.name,
            "title_group" to title,
            "category_type" to "horizontal",
            "offer" to (item.button.fullPrice != null && item.button.price != item.button.fullPrice),
            "root" to "recommendation",
            "source_product" to sourceProduct,
            "value" to item.button.price
        )
        with(EventStore) { AnalyticsHelper.primaryAuth.addEventParams("add_to_cart", *eventParameters) }

        val productId = item.productId
        // Category whose items contain the added product
        val category = viewModel.menuInteractor.getStoreItems()
            .firstOrNull { category -> category.items.any { it.listId == productId } }
        // The secondary event adds product_id and a product_meta_id, which is empty when no
        // category lists the product or its metaItemId is null.
        with(EventStore) { AnalyticsHelper.secondaryAuth.addEventParams("add_to_cart",
            *eventParameters,
            "product_id" to productId,
            "product_meta_id" to (category?.items
                ?.firstOrNull { it.listId == productId }?.metaItemId.orEmpty())
        ) }
        // Tracking runs after both events are recorded.
        viewModel.trackRecommendation(item)
    }
}
