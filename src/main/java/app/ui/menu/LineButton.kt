package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.catalog.SuperGroupLineButton
import app.catalog.SuperGroupLineButtonItem
import menuitems.MenuCategory
import theme.LocalAppColors

/**
 * One button of a super group's line: its title in a rounded chip; a tap opens the category the
 * button links to, unless the line is disabled.
 */
@Composable
fun LineButton(
    button: SuperGroupLineButtonItem,
    openMenuCategory: MenuCategory,
    lineButtonItem: SuperGroupLineButton,
    enabled: Boolean
) {
    val position = lineButtonItem.buttons.indexOf(button)
    Text(
        text = button.title,
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.surface)
            .clickable(enabled = enabled) { openMenuCategory.open(button.sourceLink, button.title, position, false) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = LocalAppColors.current.primary
    )
}
