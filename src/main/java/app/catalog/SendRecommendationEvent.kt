package app.catalog

import kotlinx.coroutines.CoroutineScope

class SendRecommendationEvent(
    private val item: MenuItem2,
    private val title: String,
    private val sourceProduct: String,
    private val viewModel: CatalogViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // category_type is always horizontal here; root and source_product mark the event as a
        // recommendation.
        val eventParameters = arrayOf<Pair<String, Any?>>(
            "source" to "catalog",
            "product_name" to item.name,
            "title_group" to title,
            "category_type" to "horizontal",
            "offer" to (item.button.oldPrice == null || item.button.price != item.button.oldPrice),
            "root" to "recommendation",
            "source_product" to sourceProduct,
            "value" to item.button.price
        )
        EventStore.addEventParams(AnalyticsHelper.primaryAuth, "add_to_cart", *eventParameters)

        val productId = item.productId
        // Category whose items contain the added product
        val category = viewModel.categoriesRepository.getCategories()
            .firstOrNull { category -> category.items.any { it.listId == productId } }
        // Same primary parameters plus product ids; the meta id is empty when no category lists
        // the product.
        EventStore.addEventParams(AnalyticsHelper.secondaryAuth, "add_to_cart",
            *eventParameters,
            "product_id" to productId,
            "product_meta_id" to (category?.items
                ?.firstOrNull { it.listId == productId }?.metaItemId.orEmpty())
        )
        viewModel.trackRecommendation(item)
    }
}
