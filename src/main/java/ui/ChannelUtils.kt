package ui

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ChannelUtils {

    /**
     * A labelled text field of the address-info form. With [maxLength] set, an edit that would make
     * the text longer is not passed on.
     */
    @Composable
    fun InputField(
        modifier: Modifier,
        text: String,
        label: String,
        enabled: Boolean,
        maxLength: Int?,
        singleLine: Boolean,
        maxLines: Int,
        onValueChange: (String) -> Unit,
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = { if (maxLength == null || it.length <= maxLength) onValueChange(it) },
            modifier = modifier,
            enabled = enabled,
            label = { Text(label) },
            singleLine = singleLine,
            maxLines = maxLines,
        )
    }
}
