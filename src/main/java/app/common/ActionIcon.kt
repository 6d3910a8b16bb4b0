package app.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * A toolbar icon button: the drawable [iconRes], clickable over its whole area, with
 * [iconPadding] around the icon inside it.
 */
@Composable
fun ActionIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    iconPadding: Dp,
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.clickable(onClick = onClick).padding(iconPadding),
    )
}
