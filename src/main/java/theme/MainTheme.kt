package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ui.theme.LocalThemeColors

/**
 * The colors the menu screens use, taken from the app theme's palette: the screen background, the
 * accent of buttons and indicators, the content drawn on the accent, and the search field.
 */
class MainColors(
    val background: Color,
    val accent: Color,
    val content: Color,
    val searchFieldBackground: Color,
)

object MainTheme {
    val colors: MainColors
        @Composable
        @ReadOnlyComposable
        get() = LocalThemeColors.current.let {
            MainColors(
                background = it.getBackground(),
                accent = it.getTertiary(),
                content = it.getOnTertiary(),
                searchFieldBackground = it.getSurface(),
            )
        }
}
