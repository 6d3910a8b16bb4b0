/*
 * Builds the parameter list for an add_to_cart analytics event from a menu item and its category
 * context, then flushes the event to two analytics stores in turn. Both stores get the shared
 * parameters, and the secondary store also gets the two product identifiers. source_product and
 * title_group are added only when present.
 */
package app.catalog.flow

import analytics2.AnalyticsHelper
import analytics2.EventStore.addEventParams
import analytics2.EventStore.flushEvent
import analytics2.EventStore.getEvent
import app.catalog.MenuItem
import kotlinx.coroutines.CoroutineScope

class AddToCartAnalytics(
    private val isRecommendation: Boolean,
    private val categoryRoot: String,
    private val product: MenuItem,
    private val categoryName: String,
    private val titleGroup: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val price = product.button
        val params = arrayListOf<Pair<String, Any?>>(
            "root" to (if (isRecommendation) "recommendation" else categoryRoot),
            "source" to "catalog",
            "product_name" to product.name,
            "category_name" to categoryName,
            "category_type" to when {
                categoryRoot == "menu" -> "collaboration"
                isRecommendation -> "horizontal"
                else -> "vertical"
            },
            "offer" to (price.fullPrice != null && price.price != price.fullPrice),
            "value" to price.price,
        )
        if (isRecommendation) {
            val sourceProduct = product.sourceProduct
            if (sourceProduct != null) {
                params.add("source_product" to sourceProduct)
            }
        }
        if (!titleGroup.isNullOrEmpty()) {
            params.add("title_group" to titleGroup)
        }

        // The search query stored for the event is read before logging and attached again afterwards.
        val primary = AnalyticsHelper.primaryAuth
        val primarySearchQuery = primary.getEvent("add_to_cart")?.get("search_query")
        primary.flushEvent("add_to_cart", *params.toTypedArray())
        if (primarySearchQuery != null) {
            primary.addEventParams("add_to_cart", "search_query" to primarySearchQuery)
        }

        val secondary = AnalyticsHelper.secondaryAuth
        val secondarySearchQuery = secondary.getEvent("add_to_cart")?.get("search_query")
        // These are added only after the primary flush, so the primary event never carries the
        // product identifiers.
        params.add("product_id" to product.productId)
        params.add("product_meta_id" to product.id)
        secondary.flushEvent("add_to_cart", *params.toTypedArray())
        if (secondarySearchQuery != null) {
            secondary.addEventParams("add_to_cart", "search_query" to secondarySearchQuery)
        }
    }
}
