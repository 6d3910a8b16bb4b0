/*
 * Stores the arguments of an ItemListColumn call and, when invoked inside composition, repeats
 * that call with the stored modifier, items, spacing and color, so a recomposition can redraw the
 * list from the captured values.
 */
package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Повторно вызывает компонент списка с сохранёнными аргументами при рекомпозиции.
 */
internal class ItemListContent(
    private val modifier: Modifier,
    private val items: ItemList<*>,
    private val spacing: Float,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) {
    @Composable operator fun invoke() {
        when (kind) {
            0 -> ItemListColumn(
                modifier, items, spacing, color,
            )

            else -> ItemListColumn(
                modifier, items, spacing, color,
            )
        }
    }
}
