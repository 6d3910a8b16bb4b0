package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.appearance.AppTheme

/**
 * DARK is always dark and LIGHT never is; SYSTEM follows the system night mode.
 */
@Composable
fun isDarkTheme(theme: AppTheme): Boolean =
    theme == AppTheme.DARK || (theme != AppTheme.LIGHT && isSystemInDarkTheme())
