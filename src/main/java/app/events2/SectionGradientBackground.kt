package app.events2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.dishes.models.MetaImage
import kotlinx.collections.immutable.ImmutableList
import ui.theme.LocalThemeColors

/**
 * A section header's background (what [SectionHeaderContent] draws): the theme's first gradient,
 * faded with [alpha]; while [expanded] it lists the titles of the section's [dishes] on it.
 */
@Composable
fun drawGradientBackground(alpha: Float, dishes: ImmutableList<MetaImage>, expanded: Boolean) {
    val colors = LocalThemeColors.current
    val gradient = colors.gradientColors.value
    // A gradient needs two stops; a single theme color fills the header flat.
    val brush = Brush.verticalGradient(if (gradient.size < 2) List(2) { gradient.firstOrNull() ?: colors.surface.value } else gradient)
    Box(Modifier.fillMaxWidth().alpha(alpha).background(brush)) {
        if (expanded) {
            Column(Modifier.padding(16.dp)) {
                dishes.forEach { dish ->
                    Text(dish.title, color = colors.onPrimary.value, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
