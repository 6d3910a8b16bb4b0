/*
 * Turns each catalog snapshot into display sections, with block items matched to dishes by id.
 * Each Dishes block with horizontal layout becomes a Row, and each vertical one becomes a Column.
 * The sections are stored by block id. After that, the menu state is replaced in one write with
 * the new section list, a catalog view wrapper, the kitchen status and the search flag, and
 * exposure events are sent.
 */
package app.catalog

import lists.DishList as ItemMap
import app.extras.buildItemExtras
import app.mapping.toOpenCategoryButton
import app.model.Catalog
import app.model.Dish
import app.model.LayoutType
import app.model.Dishes
import app.model.ItemSize
import app.listutil.groupIntoRows
import app.discovery.RecommendationKey
import app.model.MenuItem2
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentMap

internal class SectionsCollector(private val viewModel: CatalogViewModel) {
    suspend fun collect(input: Triple<Catalog, List<Dish>, Map<RecommendationKey, List<*>>>) {
        val catalog = input.first
        val items = input.second
        val deliveryState = input.third

        val kitchenStatus = catalog.kitchenStatus
        // Called on every emission of the combined flow.
        viewModel.trackKitchenSelected(kitchenStatus)

        // Keyed by block id, so a repeated id replaces the earlier section's value but keeps its
        // first insertion position.
        val sections = mutableMapOf<String, Any>()
        catalog.blocks.filterIsInstance<Dishes>().forEach { category ->
            val type = category.type
            val title = category.title
            val sectionId = category.id
            val categoryItems = category.items

            // Blocks with any other layout type produce no section.
            if (type == LayoutType.HORIZONTAL) {
                sections[sectionId] = Row(
                    category.listId,
                    sectionId,
                    categoryItems.mapNotNull { item ->
                        items.firstOrNull { it.id == item.metaItemId }.let { dish ->
                            if (dish != null) {
                                (MenuItem2::toMenuItem)(
                                    item,
                                    dish,
                                    buildItemExtras(dish.id, title, items, deliveryState),
                                    item.itemLayout
                                )
                            } else {
                                // Items whose metaItemId matches no dish are dropped. For example,
                                // metaItemIds [a, b] with only a among the dishes gives a Row
                                // holding one item.
                                null
                            }
                        }
                    }.toImmutableList(),
                    title,
                    category.colors,
                    category.source,
                    category.showButton,
                    category.button?.toOpenCategoryButton(category.sourceTitle)
                )
            } else if (type == LayoutType.VERTICAL) {
                // Vertical items are all built at SMALL size rather than with each item's own
                // layout, then passed to groupIntoRows.
                sections[sectionId] = Column(
                    category.listId,
                    sectionId,
                    groupIntoRows(categoryItems.mapNotNull { item ->
                        items.firstOrNull { it.id == item.metaItemId }.let { dish ->
                            if (dish != null) {
                                (MenuItem2::toMenuItem)(
                                    item,
                                    dish,
                                    buildItemExtras(dish.id, title, items, deliveryState),
                                    ItemSize.SMALL
                                )
                            } else {
                                null
                            }
                        }
                    }).map { it.toImmutableList() }.toImmutableList(),
                    title,
                    category.colors,
                    2
                )
            }
        }

        // Only values that are TitledItem reach the list, in the map's insertion order.
        val newSections = sections.values.filterIsInstance<TitledItem>().toImmutableList()
        val state = viewModel.menuState.value
        // showSearch becomes true when the kitchen is active or serving the night menu.
        viewModel.menuState.value = state.copy(
            dishes = newSections,
            catalog = CatalogViewData(
                catalog = catalog,
                dishes = ItemMap(sections.toPersistentMap())
            ),
            kitchenStatus = kitchenStatus,
            displayMode = 2,
            isLoaded = true,
            showSearch = kitchenStatus.isActive || kitchenStatus.isNightMenu
        )
        // Called only after the new state has been assigned.
        viewModel.sendExposureEvents()
    }
}
