package app.status

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The status screen's content (ScreenContentLambda): the title and subtitle (their string
 * resources [titleRes] and [subtitleRes] stand in while a text is empty), a close button laid out
 * by [closeIconRes], and, with [spasiboEnabled], the Spasibo switch whose choice goes to
 * [onSuccess]. [onError] is the screen's error callback; nothing on this content fails.
 */
@Composable
fun ScreenContent(
    title: String,
    subtitle: String,
    titleRes: Int,
    subtitleRes: Int,
    onClose: () -> Unit,
    closeIconRes: Modifier,
    onSuccess: (Boolean) -> Unit,
    onError: (Any?) -> Unit,
    spasiboEnabled: Boolean,
    maxLines: Int?,
    testTag: String,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(testTag)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title.ifEmpty { stringResource(titleRes) },
                style = MaterialTheme.typography.titleMedium,
                maxLines = maxLines ?: Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onClose, modifier = closeIconRes) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        Text(
            text = subtitle.ifEmpty { stringResource(subtitleRes) },
            style = MaterialTheme.typography.bodyMedium,
        )
        if (spasiboEnabled) {
            var checked by remember { mutableStateOf(false) }
            Switch(
                checked = checked,
                onCheckedChange = {
                    checked = it
                    onSuccess(it)
                },
            )
        }
    }
}
