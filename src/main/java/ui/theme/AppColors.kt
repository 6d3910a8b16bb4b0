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
    val surface: Color get() = theme.surface.value
    val onSurface: Color get() = theme.onSurface.value
    val tertiary: Color get() = theme.tertiary.value
}
