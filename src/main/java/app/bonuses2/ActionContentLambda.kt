/*
 * Renders one of two composables from a stored column scope, name and label, chosen by an integer
 * kind fixed at construction.
 */
package app.bonuses2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ActionContentLambda(
    val scope: ColumnScope,
    val name: String,
    val label: String,
    val changed: Int,
    val kind: Int
) {
    @Composable operator fun invoke() {
        // Kind 0 selects LabeledValue; every other value, including negatives, goes to
        // LabeledValueRow.
        when(kind) {
            0 -> LabeledValue(this.scope, this.name, this.label)
            else -> LabeledValueRow(this.scope, this.name, this.label)
        }
    }
}
