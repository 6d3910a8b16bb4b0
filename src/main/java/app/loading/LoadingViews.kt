package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.fastrunkitchen.R
import ui.theme.LocalThemeColors

/** The "Loading…" label at [fontSize], in the theme's primary colour. */
@Composable
fun LoadingLabel(fontSize: TextUnit) {
    Text(
        text = stringResource(R.string.loading),
        color = LocalThemeColors.current.getPrimary(),
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
    )
}

/** The loading spinner, in the theme's tertiary colour. */
@Composable
fun LoadingIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.size(40.dp),
        color = LocalThemeColors.current.getTertiary(),
        strokeWidth = 2.dp,
    )
}

/** A list row's place while its content loads: a rounded block in the theme's background tint. */
@Composable
fun LoadingPlaceholder() {
    Box(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(72.dp)
            .background(LocalThemeColors.current.getOnTertiary().copy(alpha = 0.08f), RoundedCornerShape(12.dp))
    )
}
