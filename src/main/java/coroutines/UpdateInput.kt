package coroutines

import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.ui.text.input.TextFieldValue as InputValue

suspend fun updateInput(text: String, stateHolder: ObservableValue<InputValue>) {
    // Equal text is left alone, so the current cursor position is kept.
    if (stateHolder.value.content.text != text) {
        // Cursor placed at the end of the new text
        stateHolder.value = InputValue(text, com.bumptech.glide.d_2.A(text.length, text.length))
    }
}
