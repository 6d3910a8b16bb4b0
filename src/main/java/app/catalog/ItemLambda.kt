/*
 * Holds a lazy-list item's click handler and content lambda, and exposes a composable that renders
 * them in one of two layouts. The constructor that is called fixes the layout.
 */
package app.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.ActionRow
import com.google.android.gms.internal.measurement.m4_2

/** Content of a lazy-list item; [kind] selects which of the two layouts is shown. */
class ItemLambda private constructor(
    private val kind: Int,
    private val onClick: () -> Unit,
    private val content: (Any?, Any?) -> Unit
) {
    /**
     * Click handler first selects kind 0, the ActionRow layout.
     */
    constructor(onClick: () -> Unit, content: (Any?, Any?) -> Unit) : this(0, onClick, content)

    /**
     * Content first selects kind 1, the else branch.
     */
    constructor(content: (Any?, Any?) -> Unit, onClick: () -> Unit) : this(1, onClick, content)

    val item: @Composable LazyItemScope.() -> Unit = {
        when (kind) {
            0 -> {
                // Keyed on content, so the ItemAction is rebuilt only when a different content
                // lambda arrives, not on every recomposition.
                val action = remember(content) { ItemAction(content, 0) }
                ActionRow(onClick, action)
            }
            else -> m4_2.z(this, content, onClick)
        }
    }
}
