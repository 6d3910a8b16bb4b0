/*
 * Wraps a Providers call and its five captured arguments as a two-argument function of Composer
 * and Int, so the Compose runtime can repeat the call later without the original caller.
 */
package app.courier

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.menu.Providers
import kotlin.jvm.internal.Lambda

// Restart lambda that calls Providers again with the captured arguments on recomposition
class ComposableContentLambda(
    val tag: String,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onValueChange: (Any?) -> Unit,
    val content: (Any?, Any?) -> Unit,
    val changedFlags: Int,
    val type: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                // The captured changedFlags gets its lowest bit set before updateChangedFlags, so
                // 6 becomes 7 and 7 stays 7.
                Providers(tag, onClick, onLongClick, onValueChange, content, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                Providers(tag, onClick, onLongClick, onValueChange, content, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
