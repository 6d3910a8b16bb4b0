/*
 * Turns each emitted pair of loaded dishes and recommendation extras into the menu screen state.
 * emit forwards straight to loadCategories, which asks the view model for the super groups and
 * background colors to show. It turns each group item into a menu item by matching its dish,
 * groups those items into rows, and builds one column per group. It then pushes the columns, the
 * tab list and the widest column count into the view model state, launches the finish job, and
 * stores pagers for the same groups on the view model.
 */
package app.catalog.flow

import app.catalog.Column
import app.extras.buildItemExtras
import app.functions.FeedViewModel
import app.listutil.groupIntoRows
import app.model.Dish
import app.catalog.toMenuItem
import app.coroutines4.StateStore.Companion.launch
import app.discovery.RecommendationKey
import app.normetra.SuperGroupNormeTraPager
import feedback.ui.model.CategoryViewData
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

class MenuCategoriesLoader(private val viewModel: MenuCategoriesViewModel) :
    FlowCollector<Pair<List<Dish>, Map<RecommendationKey, List<*>>>> {
    override suspend fun emit(value: Pair<List<Dish>, Map<RecommendationKey, List<*>>>) {
        this.loadCategories(value)
    }

    suspend fun loadCategories(dishes: Pair<List<Dish>, Map<RecommendationKey, List<*>>>) {
        val allDishes = dishes.first
        val extras = dishes.second
        val resolved = viewModel.resolveSelectedGroup()
        val superGroups = resolved.first
        val backgroundColors = resolved.second
        val categories = superGroups?.map { superGroup ->
            val id = superGroup.id
            val name = superGroup.title
            val colors = backgroundColors ?: persistentListOf<Int>()
            // Only items whose dish is present in the loaded dishes are shown
            val items = superGroup.items.mapIndexedNotNull { _, item ->
                val dish = allDishes.firstOrNull { it.id == item.metaItemId }
                dish?.let {
                    item.toMenuItem(
                        it,
                        buildItemExtras(item.metaItemId, superGroup.title, allDishes, extras),
                        item.itemLayout
                    )
                }
            }
            val rows = groupIntoRows(items).map { chunk -> chunk.toImmutableList() }.toImmutableList()
            Column(
                id,
                id,
                rows,
                name,
                colors,
                superGroup.columnCount
            )
        }
        val filtered = if (categories != null) {
            // The index is the position in the full category list, so only the first category gets
            // the selected flag, and when that category has no items no tab carries it.
            categories.mapIndexedNotNull { index, it ->
                if (it.items.isEmpty()) null else CategoryViewData(
                    it.getTitle(),
                    index == 0,
                    "",
                    "",
                    null
                )
            }.toImmutableList()
        } else {
            persistentListOf<CategoryViewData>()
        }
        // Example: columns with counts 2 and 3 give 3; with no groups, or an empty group list, the
        // count falls back to 1.
        val columnCount = categories?.maxOfOrNull { it.columnCount } ?: 1
        viewModel.updateState(FeedViewModel(categories, filtered, columnCount))
        viewModel.launch(FinishLoadJob(viewModel))
        viewModel.nestedGroups = superGroups?.map {
            SuperGroupNormeTraPager(it.id, it.title, backgroundColors ?: persistentListOf<Int>(), it.items)
        } ?: emptyList()
    }
}
