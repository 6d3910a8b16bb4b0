/*
 * Draws the checked-checkbox drawable centered inside the caller's Box, sized to a caller-given
 * number of dp and recolored with a single tint color.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fastrunkitchen.R

/**
 * Displays the selected checkbox icon, centered and tinted with the given color.
 */
@Composable
fun BoxScope.CheckboxIconContent(
    sizeDp: Float,
    tint: Color
) {
    // ColorFilter.tint defaults to SrcIn blending, so wherever the drawable is opaque its own
    // colors are replaced by the tint and transparent areas stay clear.
    Image(
        painter = painterResource(id = R.drawable.ic_core_ui_checkbox_on),
        contentDescription = "icon_checkbox_selected",
        modifier = Modifier.size(sizeDp.dp).align(Alignment.Center),
        colorFilter = ColorFilter.tint(tint)
    )
}
