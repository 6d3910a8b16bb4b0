package app.events2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.dishes.models.DishScreenItem
import app.dishes.models.DishScreenRack

/** The dish pager's strip over a page: the rack's title and the shown dish's title, faded by [alpha]. */
@Composable
fun drawPageStrip(state: DishScreenItem, cart: DishScreenRack, alpha: Float) {
    Column(Modifier.fillMaxWidth().alpha(alpha).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(cart.title, style = MaterialTheme.typography.labelMedium)
        Text(state.dish.title, style = MaterialTheme.typography.titleMedium)
    }
}
