package app.discovery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One group of search categories: its title (when visible) opens or closes the group through
 * [onToggle]; an open group lists its categories, a tap handing the category to [onCategoryClick].
 * Every group but the last of [groupCount] ends with a divider.
 */
@Composable
fun SearchCategoryGroup(
    group: GroupedSearchCategories,
    onToggle: () -> Unit,
    onCategoryClick: (Any?) -> Unit,
    index: Int,
    groupCount: Int,
) {
    Column(Modifier.fillMaxWidth()) {
        if (group.titleVisibility) {
            Text(
                group.title,
                Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 12.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        if (group.expanded || !group.titleVisibility) {
            for (category in group.items) {
                Text(
                    category.title,
                    Modifier.fillMaxWidth().clickable { onCategoryClick(category) }.padding(horizontal = 16.dp, vertical = 10.dp),
                    fontSize = 16.sp,
                )
            }
        }
        if (index < groupCount - 1) {
            HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        }
    }
}
