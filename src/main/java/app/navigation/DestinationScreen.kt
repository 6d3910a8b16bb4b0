package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.LocalThemeColors

/** A destination with no content of its own: the theme's background over the whole screen. */
@Composable
fun DestinationScreen() {
    Box(Modifier.fillMaxSize().background(LocalThemeColors.current.getBackground()))
}
