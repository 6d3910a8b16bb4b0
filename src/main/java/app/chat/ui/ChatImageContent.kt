/*
 * Holds the arguments for one ChatImages call so the call can be kept and run later. invoke passes
 * modifier, chatItem, onOpenImage, backgroundColor, selected and mode to ChatImages in that order,
 * then returns Unit.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier

/** Re-invokes the image content composable with the captured arguments. */
class ChatImageContent(
    private val modifier: Modifier,
    private val chatItem: ItemList<*>,
    private val onOpenImage: (ItemList<*>) -> Unit,
    private val backgroundColor: Long,
    private val selected: Boolean,
    private val mode: Int,
    private val changed: Int,
    private val defaults: Int
) {
    @Composable operator fun invoke(): Any? {
        ChatImages(
            modifier, chatItem, onOpenImage, backgroundColor, selected, mode,
        )
        return Unit
    }
}
