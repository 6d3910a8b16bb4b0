package app.focus

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the interactions of the screen's lists: once the user starts dragging one of them, the
 * focused field gives up its focus and the keyboard hides.
 */
class ScrollFocusCollector(
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is DragInteraction.Start) {
            focusRequester.freeFocus()
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
}
