package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. Setting bit 1 of the changed flags makes Compose recompose
     * the list even if its arguments compare equal.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> com.bumptech.glide.d_2.l(
                modifier, items, spacing, color, composer, updateChangedFlags(changed or 1), defaults,
            )

            else -> com.bumptech.glide.d_2.l(
                modifier, items, spacing, color, composer, updateChangedFlags(changed or 1), defaults,
            )
        }
    }
}
