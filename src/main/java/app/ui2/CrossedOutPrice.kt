package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import ui.theme.AppTheme

/**
 * The price before the discount, struck through in the theme's muted text colour, shown next to
 * the discounted price of a price button.
 */
@Composable
fun CrossedOutPrice(text: String, modifier: Modifier, fontSize: TextUnit) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.textSecondary,
        fontSize = fontSize,
        textDecoration = TextDecoration.LineThrough,
    )
}
