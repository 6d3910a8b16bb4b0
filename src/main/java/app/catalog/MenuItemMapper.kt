package app.catalog

import kotlinx.collections.immutable.toImmutableList

/**
 * Kind 0 passes a string id to the view model; any other kind returns the menu state
 * with the view model's selected category marked.
 */
class MenuItemMapper(
    private val kind: Int,
    private val viewModel: CatalogViewModel
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Returns Unit so the mapper can stand in for a (String) -> Unit callback.
            0 -> {
                viewModel.selectCategory(input as String, input)
                return Unit
            }
            else -> {
                val menu = input as MenuViewState
                // Every category is rebuilt. Only names equal to selectedCategoryId stay selected,
                // and no match leaves none selected.
                val categories = menu.categories.map { item ->
                    if (item.name == viewModel.selectedCategoryId)
                        item.copy(isSelected = true)
                    else
                        item.copy(isSelected = false)
                }
                return menu.copy(categories = categories.toImmutableList())
            }
        }
    }
}
