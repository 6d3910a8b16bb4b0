package app.catalog.flow

import app.catalog.Column
import app.extras.buildItemExtras
import app.functions.FeedViewModel
import app.listutil.groupIntoRows
import app.model.Dish
import app.normetra.SuperGroupNormeTraPager
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.m4_2
import feedback.ui.model.CategoryViewData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects each emitted pair of loaded dishes and their extras, then rebuilds the category
 * columns, the category chips and the pagers used when opening a dish.
 */
class MenuCategoriesLoader(private val viewModel: MenuCategoriesViewModel) :
    FlowCollector<Pair<List<Dish>, Map<String, Any>>> {
    override suspend fun emit(value: Pair<List<Dish>, Map<String, Any>>) {
        this.loadCategories(value)
    }

    private suspend fun loadCategories(dishes: Pair<List<Dish>, Map<String, Any>>) {
        val allDishes = dishes.first
        val extras = dishes.second
        val resolved = viewModel.resolveSelectedGroup()
        val superGroups = resolved.first
        val backgroundColors = resolved.second
        // With no resolved super groups, categories stay null, the chip list is empty, the column
        // count falls back to 1 and nestedGroups becomes empty.
        val categories = superGroups?.map { superGroup ->
            val id = superGroup.id
            val name = superGroup.name
            val colors = backgroundColors ?: d_2.B1(arrayOf<Int>())
            // Only items whose dish is present in the loaded dishes are shown
            val items = superGroup.items.mapIndexedNotNull { _, item ->
                val dish = allDishes.firstOrNull { it.id == item.metaItemId }
                dish?.let {
                    m4_2.u0(
                        item,
                        it,
                        buildItemExtras(item.metaItemId, superGroup.name, allDishes, extras),
                        item.itemLayout
                    )
                }
            }
            val rows = d_2.R1(groupIntoRows(items).map { chunk -> d_2.R1(chunk) })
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
            // The index counts every column, including empty ones that get no chip, so only the
            // first column can be marked selected.
            d_2.R1(categories.mapIndexedNotNull { index, it ->
                if (it.items.isEmpty()) null else CategoryViewData(
                    it.name,
                    index == 0,
                    "",
                    "",
                    null
                )
            })
        } else {
            d_2.B1(arrayOf<CategoryViewData>())
        }
        val columnCount = categories?.maxOf { it.columnCount } ?: 1
        viewModel.updateState(FeedViewModel(categories, filtered, columnCount))
        viewModel.launch(FinishLoadJob(viewModel))
        // Pagers take the raw super group items, including ones with no loaded dish, so dish
        // paging is not limited to the visible items.
        viewModel.nestedGroups = superGroups?.map {
            SuperGroupNormeTraPager(it.id, it.name, backgroundColors ?: d_2.B1(arrayOf<Int>()), it.items)
        } ?: emptyList()
    }
}
