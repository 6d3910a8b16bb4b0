package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.model.Catalog

/** The category grid's items: one cell per category, reported to onClick when clicked. */
class CategoryGrid(
    private val categories: List<*>,
    private val catalog: Catalog,
    private val onClick: Function1<*, *>,
    private val kind: Int,
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridScope) {
        scope.items(categories.size) { index ->
            val category = categories[index]
            Text(category.toString(), Modifier.clickable { (onClick as (Any?) -> Any?)(category) })
        }
    }
}
