package app.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.LocalThemeColors

/** The app's snackbar: the message of [data] on the theme's primary colour, with rounded corners. */
@Composable
fun AppSnackbar(data: SnackbarData) {
    Snackbar(
        snackbarData = data,
        modifier = Modifier.padding(16.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = LocalThemeColors.current.getPrimary(),
        contentColor = LocalThemeColors.current.getBackground(),
    )
}
