package app.stories

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fastrunkitchen.R

/**
 * The stories for a new user that the home screen opens: their title, a link to the stories'
 * source, and closing them.
 */
@Composable
fun NewUserStoriesScreen(sourceUrl: String?, title: String?, onClose: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    BackHandler(onBack = onClose)
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
        Text(title.orEmpty())
        if (!sourceUrl.isNullOrEmpty()) {
            TextButton(onClick = { uriHandler.openUri(sourceUrl) }) { Text(stringResource(R.string.stories_open)) }
        }
    }
}
