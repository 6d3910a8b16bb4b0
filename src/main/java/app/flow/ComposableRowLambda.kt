/*
 * Adapts a set of captured row values into a (Composer, Int) function: each invoke passes the
 * scope, texts, item lists, style, click handlers and enabled flag straight to
 * ColumnDefaults.priceRow, together with the composer it receives and two int arguments derived
 * from flags and padding.
 */
package app.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.style.RowStyle
import app.util.ColumnDefaults

class ComposableRowLambda(
    private val scope: LazyItemScope,
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val leadingItems: kotlinx.collections.immutable.ImmutableList<*>,
    private val caption: String,
    private val trailingItems: kotlinx.collections.immutable.ImmutableList<*>,
    private val actionItems: kotlinx.collections.immutable.ImmutableList<*>,
    private val footer: String,
    private val hint: String,
    private val style: RowStyle,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val enabled: Boolean,
    private val flags: Int,
    private val padding: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The flags value has its lowest bit set before conversion, so 4 becomes 5 and 5 stays 5;
        // padding gets no such change.
        ColumnDefaults.priceRow(
            scope,
            title,
            subtitle,
            label,
            leadingItems,
            caption,
            trailingItems,
            actionItems,
            footer,
            hint,
            style,
            onClick,
            onLongClick,
            enabled,
            p1,
            a0.q_2.R(flags or 1),
            a0.q_2.R(padding),
        )
    }
}
