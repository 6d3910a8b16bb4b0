package app.flow

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import graphics.ColorFilterFactory
import graphics.ColorFilterModifier
import theme.LocalThemeColors
import ui.theme.ThemeColors

class CloseIconLambda(
	private val variant: Int,
	private val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
	@OptIn(InternalComposeApi::class)
	override fun invoke(composer: Composer, changed: Int) {
		val factory = ColorFilterFactory
		val onClickAction = onClick
		val baseModifier = Modifier
		// The two variants draw the same clickable cross icon and differ only in tint: 0 uses
		// iconPrimary, and any other value uses iconSecondary.
		when (variant) {
			0 -> {
				// Skip recomposition when the inputs are unchanged
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val modifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.a_2.j(androidx.compose.foundation.layout.f_2.e(baseModifier), false, onClickAction, 7), 16)
				val painter = com.bumptech.glide.d_2.l1(com.fastrunkitchen.R.drawable.ic_core_ui_cross, composer)
				composer.startReplaceableGroup(1009051187)
				val colors: ThemeColors = composer.consume(LocalThemeColors)
				composer.endReplaceableGroup()
				val tint = colors.iconPrimary()
				// On API 29 and later the filter comes from the factory; older releases build a
				// PorterDuffColorFilter from the same tint and mode value.
				androidx.compose.foundation.a_2.b(painter, null, modifier, null, null, 0.0F, ColorFilterModifier(tint, 5, if (Build.VERSION.SDK_INT >= 29) factory.create(tint, 5) else PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.t(tint), androidx.compose.ui.graphics.a_2.v(5))), composer, 56, 56)
			}
			else -> {
				// Skip recomposition when the inputs are unchanged
				if ((changed and 0xb) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val modifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.a_2.j(androidx.compose.foundation.layout.f_2.e(baseModifier), false, onClickAction, 7), 16)
				val painter = com.bumptech.glide.d_2.l1(com.fastrunkitchen.R.drawable.ic_core_ui_cross, composer)
				composer.startReplaceableGroup(1009051187)
				val colors: ThemeColors = composer.consume(LocalThemeColors)
				composer.endReplaceableGroup()
				val tint = colors.iconSecondary()
				androidx.compose.foundation.a_2.b(painter, null, modifier, null, null, 0.0F, ColorFilterModifier(tint, 5, if (Build.VERSION.SDK_INT >= 29) factory.create(tint, 5) else PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.t(tint), androidx.compose.ui.graphics.a_2.v(5))), composer, 56, 56)
			}
		}
	}
}
