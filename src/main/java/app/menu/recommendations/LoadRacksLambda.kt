/*
 * Loads dish-screen racks as a suspend block over a FlowCollector, so it can be used as a flow
 * body. It fills the owner's categories and items, then emits details for one selected dish, or
 * null if any step throws.
 */
package app.menu.recommendations

import app.dishes.models.DishScreenRack
import kotlinx.coroutines.flow.FlowCollector
import app.dishes.models.DishesScreenState
import app.normetra.SuperGroupNormeTraPager

class LoadRacksLambda(
        private val owner: MenuSectionsBuilder,
        private val forceRefresh: Boolean,
        private val cachedRacks: List<SuperGroupNormeTraPager>?,
        private val showAllItems: Boolean,
        private val itemId: String?,
        private val itemCategory: String?
) : suspend (FlowCollector<DishesScreenState?>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<DishesScreenState?>) = load(scope)

    private suspend fun buildCategories(): List<DishScreenRack> = owner.buildCategories()

    private suspend fun buildSections(pagers: List<SuperGroupNormeTraPager>): List<DishScreenRack> =
        owner.buildSections(pagers)

    suspend fun load(scope: FlowCollector<DishesScreenState?>) {
        // This is set before loading, so the owner reflects forceRefresh even if building throws.
        owner.isAvailable = forceRefresh
        try {
            // Cached pagers are turned into sections, and with none, categories are built fresh.
            val categories = if (cachedRacks.isNullOrEmpty()) {
                buildCategories()
            } else {
                buildSections(cachedRacks)
            }

            owner.categories = categories

            // Each dish from every rack is flattened into one list and tagged with showAllItems as
            // its view mode.
            val items = owner.categories.flatMap { r ->
                r.dishes.map {
                    it.copy(isViewMode = showAllItems)
                }
            }

            owner.items = items

            scope.emit(
                    owner.loadItemDetails(
                            items.indexOfFirst {
                                if (itemId.isNullOrEmpty()) {
                                    it.dish.id == itemCategory
                                } else {
                                    it.categoryId == itemId && it.dish.id == itemCategory
                                }
                            }
                    )
            )
        } catch (t: Throwable) {
            scope.emit(null)
        }
    }
}
