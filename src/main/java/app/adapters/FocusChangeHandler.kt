/*
 * Reacts to a text field's focus event only when the focus flag differs from what TextFieldState
 * last recorded. It stores the new flag. Then, if an input service exists, it either starts an
 * input session and updates the focused rect (focused, enabled and not read-only) or ends the
 * session. When focused with a known layout, it also launches a BringIntoViewTask on the given
 * scope. Losing focus always clears the selection, even with no input service.
 */
package app.adapters

import androidx.compose.foundation.relocation.BringIntoViewRequester as ViewRequester
import kotlinx.coroutines.CoroutineScope as TaskScope
import fieldsupport.FieldSupport
import androidx.compose.ui.focus.FocusState as FocusStateView
import focus.FocusStatus
import input.FieldValue
import androidx.compose.ui.text.input.ImeOptions as ImeSettings
import androidx.compose.ui.text.input.TextInputService as InputService
import androidx.compose.ui.text.input.OffsetMapping as OffsetMap
import launch.Launcher
import selection.SelectionManager
import sessions.InputSessionStarter

// Handles focus changes of a text field: starts or ends the input session and brings the field into view
class FocusChangeHandler(
    val state: TextFieldState,
    val inputService: InputService?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val value: FieldValue,
    val imeOptions: ImeSettings,
    val offsetMapping: OffsetMap,
    val manager: SelectionManager,
    val scope: TaskScope,
    val viewRequester: ViewRequester
) : (Any?) -> Unit {
    override fun invoke(focused: Any?) {
        val focusState = focused as FocusStateView
        val state = this.state
        val hadFocus = state.hasFocus()
        val status = focusState as FocusStatus
        // Repeated events with an unchanged focus flag do nothing, so an existing session is not
        // restarted.
        if (hadFocus != status.isFocused()) {
            val isFocused = status.isFocused()
            // Written before the session check below, which reads hasFocus again and so sees this
            // new value.
            state.hasFocusState.setValue(isFocused)
            val service = inputService
            if (service != null) {
                if (state.hasFocus() && enabled && !readOnly) {
                    val value = this.value
                    val options = imeOptions
                    state.inputSession = InputSessionStarter.start(
                        service, value, state.processor, options, state.onValueChange, state.onImeActionPerformed
                    )
                    FieldSupport.updateFocusedRect(state, value, offsetMapping)
                } else {
                    FieldSupport.endSession(state)
                }
                if (status.isFocused()) {
                    // With no layout yet there is nothing to bring into view, so no task is
                    // launched.
                    val layout = state.layoutResult()
                    if (layout != null) {
                        val task = BringIntoViewTask(viewRequester, value, this.state, layout, offsetMapping, null)
                        Launcher.launch(scope, null, 0, task, 3)
                    }
                }
            }
            if (!status.isFocused()) {
                manager.deselect(null)
            }
        }
    }
}
