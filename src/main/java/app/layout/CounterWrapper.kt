/*
 * Holds the arguments of one counter item so it can be drawn later as a composable; invoking it
 * calls CounterItem with the image, texts, numbers, callbacks, enabled states, imageOption and
 * label.
 */
package app.layout

import androidx.compose.runtime.Composable
import app.navigation2.CounterItem

class CounterWrapper(
    val image: Any?,
    val title: String?,
    val onClick: () -> Unit,
    val onMinus: () -> Unit,
    val onPlus: () -> Unit,
    val isMinusEnabled: Boolean,
    val subtitle: String?,
    val count: Int?,
    val price: Int?,
    val calories: Int?,
    val quantity: Int?,
    val isPlusEnabled: Boolean,
    val imageOption: androidx.compose.ui.graphics.ColorFilter?,
    val label: String?,
    val flags: Int,
    val flags1: Int,
    val defaults: Int
) {

    // Recomposes the item with the captured arguments.
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match CounterItem's parameters;
        // for example, subtitle sits between isMinusEnabled and count.
        CounterItem(
            image, title, onClick, onMinus, onPlus, isMinusEnabled, subtitle, count, price, calories, quantity,
            isPlusEnabled, imageOption, label
        )
    }
}
