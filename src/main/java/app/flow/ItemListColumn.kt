package app.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/** A column of [items]' texts, [spacing] dp apart, in [color] (a packed Compose color). */
@Composable
fun ItemListColumn(modifier: Modifier = Modifier, items: ImmutableList<*>, spacing: Float, color: Long) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        items.forEach { Text(it.toString(), color = Color(color.toULong())) }
    }
}
