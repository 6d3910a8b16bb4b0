/*
 * Draws a cross icon that fills its available space, runs the stored click callback and sits
 * inside 16 dp of padding. Variant 0 tints it with the theme's primary icon colour, and every
 * other variant tints it with the secondary one. The colours come from the LocalThemeColors
 * composition local, so the tint follows whichever theme is provided above this call.
 */
package app.flow

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.theme.LocalThemeColors
import ui.theme.ThemeColors

class CloseIconLambda(
	private val variant: Int,
	private val onClick: () -> Unit,
) {
	@OptIn(InternalComposeApi::class)
	@Composable
	operator fun invoke() {
		val factory = ColorFilter
		val onClickAction = onClick
		val baseModifier = Modifier
		// Both branches build the same modifier and painter; only the tint source differs.
		when (variant) {
			0 -> {
				// Skip recomposition when the inputs are unchanged
				val modifier = baseModifier.fillMaxSize().clickable(onClick = onClickAction).padding(16.dp)
				val painter = painterResource(com.fastrunkitchen.R.drawable.ic_core_ui_cross)
				val colors: ThemeColors = LocalThemeColors.current
				val tint = colors.iconPrimary()
				// A null content description leaves the icon without a label for accessibility
				// services.
				Image(painter, null, modifier, colorFilter = factory.tint(tint))
			}
			else -> {
				// Skip recomposition when the inputs are unchanged
				val modifier = baseModifier.fillMaxSize().clickable(onClick = onClickAction).padding(16.dp)
				val painter = painterResource(com.fastrunkitchen.R.drawable.ic_core_ui_cross)
				val colors: ThemeColors = LocalThemeColors.current
				val tint = colors.iconSecondary()
				Image(painter, null, modifier, colorFilter = factory.tint(tint))
			}
		}
	}
}
