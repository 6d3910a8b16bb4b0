/*
 * Wraps either a title or an action button in one invokable composable; each constructor pairs a
 * kind with the value stored in the shared onClick slot.
 */
package app.events2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

// kind 0 holds a title text, any other kind holds a click handler
class ActionButtonContent private constructor(val kind: Int, val modifier: ColumnScope, val alpha: Float, val onClick: Any) {
    constructor(modifier: ColumnScope, alpha: Float, onClick: () -> Unit) : this(1, modifier, alpha, onClick)

    constructor(modifier: ColumnScope, title: String, alpha: Float) : this(0, modifier, alpha, title)

    @Composable
    operator fun invoke() {
        // The casts hold because the value's type is fixed by whichever constructor set the kind.
        when (kind) {
            0 -> drawTitle(modifier, (onClick as String), alpha)
            else -> drawActionButton(modifier, alpha, (onClick as () -> Unit))
        }
    }
}
