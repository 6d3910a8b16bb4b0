package grid

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import catalog.SectionActions
import feed.FeedCell

/** The content of a feed cell: its label, opening the cell's section when clicked. */
class GridItemContent(
    private val cell: FeedCell,
    private val state: State<*>,
    private val actions: SectionActions,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        Text(cell.label ?: cell.name, Modifier.clickable { actions.open(cell) })
    }
}
