/*
 * Replays a SelectableItems call in the stored ColumnScope with [items] and [onSelect]; both
 * branches on [kind] make the same call, and [changedFlags] is kept but not passed on.
 */
package app.delivery

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

class ComposableSurfaceWrapper(
    private val variant: androidx.compose.foundation.layout.ColumnScope,
    private val items: kotlinx.collections.immutable.ImmutableList<*>,
    private val onSelect: (Any?) -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) {

    @Composable operator fun invoke() {
        when (kind) {
            0 -> SelectableItems(variant, items, onSelect)
            else -> SelectableItems(variant, items, onSelect)
        }
    }
}
