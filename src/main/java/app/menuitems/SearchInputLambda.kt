/*
 * Builds a one-argument input callback from a numeric variant. It casts the untyped argument to
 * the type that variant expects and wraps it in the matching view-model event. The variants cover
 * query text, a head of grouped categories, a single category and an order id, and any other
 * variant takes a delivery-explanation source.
 */
package app.menuitems

import app.discovery.GroupedSearchCategories
import app.discovery.SearchCategory
import app.search.event.OnCategoryClicked
import app.search.event.OnDeliveryExplanationClicked
import app.search.event.OnHeadOfCategoriesClicked
import app.search.event.OnQueryChanged
import app.search.event.OrderClicked

class SearchInputLambda(
    val variant: Int,
    val viewModel: SearchViewModel,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (variant) {
            0 -> {
                // A wrong argument type throws ClassCastException here, and the same holds in each
                // branch below.
                val text = event as String
                viewModel.onEvent(OnQueryChanged(text))
            }

            1 -> {
                val category = event as GroupedSearchCategories
                viewModel.onEvent(OnHeadOfCategoriesClicked(category))
            }

            2 -> {
                val searchCategory = event as SearchCategory
                viewModel.onEvent(OnCategoryClicked(searchCategory))
            }

            3 -> {
                val orderId = event as String
                viewModel.onEvent(OrderClicked(orderId))
            }

            else -> {
                val source = event as String
                viewModel.onEvent(OnDeliveryExplanationClicked(source))
            }
        }
    }
}
