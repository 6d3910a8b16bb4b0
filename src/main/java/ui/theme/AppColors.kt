package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The current theme's colors (those [ProvideColors] provides through [LocalThemeColors]), read
 * during composition.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = AppColors(LocalThemeColors.current)

    /** The same colors under the name the tip cells read them by. */
    val myColorScheme: AppColors
        @Composable
        @ReadOnlyComposable
        get() = colors

    /** The composition local that holds the theme's colors. */
    val LocalThemeColors get() = ui.theme.LocalThemeColors
}

/**
 * The theme's colors by the role the screens give them: text on the background, muted text,
 * the accent, inactive parts, warnings and errors.
 */
class AppColors(private val theme: ThemeColors) {
    val background: Color get() = theme.background.value
    val textPrimary: Color get() = theme.onBackground.value
    val textSecondary: Color get() = theme.onSurface.value
    val accent: Color get() = theme.primary.value
    val inactive: Color get() = theme.surface.value
    val warning: Color get() = theme.tertiary.value
    val error: Color get() = theme.error.value
    val primary: Color get() = theme.primary.value
    val onPrimary: Color get() = theme.onPrimary.value
    val secondary: Color get() = theme.secondary.value
    val tertiary: Color get() = theme.tertiary.value
    val surface: Color get() = theme.surface.value
    val secondaryContainer: Color get() = theme.surface.value
    val screenBackground: Color get() = theme.background.value
    val sheetBackground: Color get() = theme.surface.value
    val hintText: Color get() = theme.onSurface.value
    val disabled: Color get() = theme.surface.value
    /** Text and icons drawn on the accent. */
    val content: Color get() = theme.onPrimary.value
    /** Secondary text drawn next to accent text. */
    val secondaryContent: Color get() = theme.onSurface.value
    val onSurface: Color get() = theme.onSurface.value

    companion object {
        /** A discounted price: the current theme's accent. */
        val discountedPrice: Color
            @Composable
            @ReadOnlyComposable
            get() = AppTheme.colors.accent
    }
}
