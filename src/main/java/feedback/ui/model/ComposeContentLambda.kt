/*
 * Stores the arguments of one InfoCard call in an object, so the card can be drawn later by
 * calling that object. The list type is an alias for the kotlinx immutable list.
 */
package feedback.ui.model

import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composable

// Restarts the composable with the captured arguments when its scope is recomposed
class ComposeContentLambda(
    private val title: String,
    private val description: String,
    private val item: ItemList<String>,
    private val imageUrl: String?,
    private val onClick: () -> Unit,
    private val content: (@Composable () -> Unit)?,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val defaults: Int,
) {
    /**
     * Because of the invoke operator, code can call an instance like a function, as card(), from
     * within composable code.
     */
    @Composable
    operator fun invoke() {
        // Passes the stored values to InfoCard in its parameter order, with content left null when
        // none was given.
        InfoCard(title, description, item, imageUrl, onClick, content, modifier)
    }
}
