package app.ui.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import theme.LocalAppColors

/**
 * A toggle row's content: the [label] (with the section's [items] listed under it when there are
 * any) and, when [isActionVisible], a switch showing [isOn]; the row itself handles the tap, so the
 * switch only shows the state and is greyed out unless [isActionEnabled].
 */
@Composable
fun RowScope.ToggleSectionContent(
    isOn: Boolean,
    isActionVisible: Boolean,
    items: ImmutableList<*>,
    isActionEnabled: Boolean,
    label: String,
) {
    Column(modifier = Modifier.weight(1f).padding(horizontal = 20.dp, vertical = 16.dp)) {
        Text(text = label, color = LocalAppColors.current.primary, fontSize = 16.sp)
        if (items.isNotEmpty()) {
            Text(
                text = items.joinToString(", "),
                color = LocalAppColors.current.textSecondary,
                fontSize = 12.sp,
            )
        }
    }
    if (isActionVisible) {
        Switch(
            checked = isOn,
            onCheckedChange = null,
            modifier = Modifier.padding(end = 20.dp),
            enabled = isActionEnabled,
        )
    }
}
