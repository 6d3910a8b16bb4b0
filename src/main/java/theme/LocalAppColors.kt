package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ui.theme.AppColors
import ui.theme.AppTheme

/**
 * The current theme's colors, read like a composition local: the same colors as [AppTheme.colors].
 */
object LocalAppColors {
    val current: AppColors
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.colors
}

/**
 * The current theme's colors, as [LocalAppColors.current] reads them.
 */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = AppTheme.colors
