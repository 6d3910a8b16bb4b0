/*
 * Renders a sheet body where the user types a comment and submits it. The text lives in the
 * caller-owned valueState: the field writes it on each keystroke, and the button and SaveStateJob
 * read it. Pressing the button first runs onRetry, then launches SaveStateJob in GlobalScope, so
 * the save is not tied to this composable staying in composition.
 */
package app.ui.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.discovery.StoreReviewUseCase
import com.fastrunkitchen.R
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.theme.LocalThemeColors
import androidx.compose.material3.TextFieldColors

@OptIn(DelicateCoroutinesApi::class)
@Composable
fun CommentSectionContent(
    title: String,
    textFieldColors: TextFieldColors,
    hint: String,
    valueState: MutableState<String>,
    onRetry: () -> Unit,
    actions: StoreReviewUseCase,
    tag: String,
) {
    val colors = LocalThemeColors.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drag handle of the sheet
        Spacer(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(40.dp)
                    .height(4.dp)
                    .background(colors.secondary.value, CircleShape),
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 30.dp),
            color = colors.primary.value,
        )
        // The field displays valueState.value and writes every edit straight back, so the caller's
        // state is the only copy of the text.
        TextField(
            value = valueState.value,
            onValueChange = { valueState.value = it },
            modifier = Modifier.padding(top = 16.dp, bottom = 22.dp),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            label = { Text(stringResource(R.string.comment)) },
            colors = textFieldColors,
        )
        // Blank input, such as an empty string or only spaces, disables the button and switches
        // its container to the secondary colour; a single letter enables it.
        val isValid = valueState.value.isNotBlank()
        // onRetry runs synchronously before the save is launched. The launched job reads
        // valueState only once the coroutine runs, not at the moment of the click.
        Button(
            onClick =
                {
                    onRetry()
                    GlobalScope.launch { SaveStateJob(actions, tag, valueState) }
                },
            enabled = isValid,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = if (isValid) colors.primary.value else colors.secondary.value,
                    contentColor = colors.surface.value,
                ),
        ) { Text(hint) }
    }
}
