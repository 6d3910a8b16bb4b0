package app.bonus.flow

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation2.ComposeHelpers
import ui.theme.AppTheme

/** The bonus screens' header icon, in the theme's primary colour. */
@Composable
fun ComposeHelpers.HeaderIcon(modifier: Modifier) {
    Icon(Icons.Filled.Star, contentDescription = null, modifier = modifier.size(40.dp), tint = AppTheme.LocalThemeColors.current.getPrimary())
}
