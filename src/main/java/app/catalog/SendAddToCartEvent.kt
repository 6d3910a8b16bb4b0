package app.catalog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendAddToCartEvent(
    private val titled: TitledItem,
    private val item: MenuItem2,
    private val viewModel: CatalogViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Launched, not awaited, so exposure events may finish after the add-to-cart events.
        scope.launch { viewModel.sendExposureEvents() }
        // offer is false only when an old price exists and equals the current price.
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
            "offer" to (item.button.oldPrice == null || item.button.price != item.button.oldPrice),
            "root" to "menu",
            "value" to item.button.price
        )
        EventStore.addEventParams(AnalyticsHelper.primaryAuth, "add_to_cart", *eventParameters)

        val productId = item.productId
        // Category whose items contain the added product
        val category = viewModel.categoriesRepository.getCategories()
            .firstOrNull { category -> category.items.any { it.listId == productId } }
        // Repeats the primary parameters plus product ids; the meta id is empty when no category
        // lists the product.
        EventStore.addEventParams(AnalyticsHelper.secondaryAuth, "add_to_cart",
            *eventParameters,
            "product_id" to productId,
            "product_meta_id" to (category?.items
                ?.firstOrNull { it.listId == productId }?.metaItemId.orEmpty())
        )
        viewModel.trackRecommendation(item)
    }
}
