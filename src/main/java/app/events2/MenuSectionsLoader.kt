/*
 * Builds the combo composition blocks for a dish's rack and stores them in state. For each
 * category the fetcher returns, it resolves each item's meta id into image data. It takes the
 * selected item, or else the first, as the block image and keeps all the images. When any block
 * exists, it dispatches a revealed event, stores the blocks under the rack id and launches
 * ComboLoader to refresh the dish from those selections.
 */
package app.events2

import app.coroutines4.StateStore
import app.dishes.models.DishCompositionBlock
import app.dishes.models.DishScreenItem
import app.dishes.models.MetaImage
import app.dishes.models.OnComboRevealedEvent
import app.menu.MenuFetcher
import kotlinx.collections.immutable.toImmutableList

class MenuSectionsLoader(
    private val repository: DishesViewModel,
    private val request: DishScreenItem
) {
    suspend fun load() {
        val menuFetcher = repository.menuInteractor as MenuFetcher
        val categories = menuFetcher.getCategories(request.rackId)
        // The lambda never returns null, so each category yields a block, even one with no images.
        val blocks = categories.mapNotNull { category ->
            var blockImage: MetaImage? = null
            val allImages = ArrayList<MetaImage>()

            for (menuItem in category.items) {
                val dish = (repository.menuInteractor as MenuFetcher).findCategory(menuItem.metaItemId)
                val image = dish?.let {
                    MetaImage(
                        null,
                        menuItem.metaItemId,
                        it.imageUrl,
                        menuItem.button?.text,
                        it.title
                    )
                }

                // If several items are selected, the last resolved one becomes the block image.
                if (dish != null && menuItem.isSelected) blockImage = image
                if (image != null) allImages.add(image)
            }

            // Without an explicitly selected item the first one stands for the block.
            if (blockImage == null) blockImage = allImages.firstOrNull()
            DishCompositionBlock(category.title, blockImage, allImages.toImmutableList())
        }

        if (blocks.isEmpty()) return
        repository.dispatch(OnComboRevealedEvent())
        // Only this rack's entry is replaced; the blocks of other racks are kept.
        val updatedMap = repository.state.compositions.toMutableMap()
        updatedMap[request.rackId] = blocks.toImmutableList()
        repository.updateState { copy(compositions = updatedMap) }

        // ComboLoader is started only after the new blocks are in state, because it reads them.
        StateStore.launch(repository) {
            ComboLoader(repository).load()
        }
    }
}
