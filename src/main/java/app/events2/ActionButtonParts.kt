package app.events2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** The dish pager's section title, faded by [alpha]. */
@Composable
fun drawTitle(scope: ColumnScope, title: String, alpha: Float) {
    Text(title, Modifier.alpha(alpha).padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
}

/** The dish pager's forward button at the column's end, faded by [alpha]. */
@Composable
fun drawActionButton(scope: ColumnScope, alpha: Float, onClick: () -> Unit) {
    with(scope) {
        IconButton(onClick = onClick, modifier = Modifier.align(Alignment.End).alpha(alpha)) {
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
