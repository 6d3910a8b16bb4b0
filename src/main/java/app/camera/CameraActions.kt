package app.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.menu.Providers
import com.fastrunkitchen.R

/** The taken photo's actions as text buttons: reshoot ([onPrimary]) and send ([onSecondary]). */
@Composable
fun PhotoTextActions(scope: ColumnScope, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = onPrimary) { Text(stringResource(R.string.camera_reshoot)) }
        TextButton(onClick = onSecondary) { Text(stringResource(R.string.camera_send)) }
    }
}

/** The taken photo's action buttons: reshoot ([onPrimary]) and send ([onSecondary]). */
@Composable
fun Providers.ActionButtons(scope: ColumnScope, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = onPrimary, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.camera_reshoot)) }
        Button(onClick = onSecondary, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.camera_send)) }
    }
}

/** The camera screen's close button, at the top end of the preview box. */
@Composable
fun CameraCloseButton(scope: BoxScope, onClick: () -> Unit) {
    with(scope) {
        IconButton(onClick = onClick, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = Color.White)
        }
    }
}

/** The camera screen's shutter: a white ring at the bottom of the preview box. */
@Composable
fun ShutterButton(scope: BoxScope, onClick: () -> Unit) {
    val description = stringResource(R.string.camera_shutter)
    with(scope) {
        Row(
            Modifier.align(Alignment.BottomCenter).padding(24.dp).size(72.dp)
                .border(4.dp, Color.White, CircleShape).padding(6.dp)
                .background(Color.White, CircleShape).clickable(onClick = onClick)
                .semantics { contentDescription = description }
        ) {}
    }
}
