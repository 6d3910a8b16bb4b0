package tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A section tab in the tabs grid; the selected one is bold. */
@Composable
fun SectionTab(scope: LazyGridItemScope, labelId: Int, selected: Boolean, onClick: () -> Unit) {
    Text(
        stringResource(labelId),
        Modifier.clickable(onClick = onClick).padding(10.dp),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
