package app.delivery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Replaces the text field value with [query] and a cursor at its end when the text differs. */
class UpdateAddressSuspend(
    private val query: String,
    private val addressState: MutableState<androidx.compose.ui.text.input.TextFieldValue>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = addressState.value.text

        // When the text is equal, the state is left untouched, so the current selection stays.
        if (value != query) {
            val len = query.length
            // Collapsed cursor at the end; for "abc" this is A(3, 3).
            addressState.value = androidx.compose.ui.text.input.TextFieldValue(query, androidx.compose.ui.text.TextRange(len, len))
        }
    }
}
