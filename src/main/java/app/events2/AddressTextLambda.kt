/*
 * Draws a city name as text in one of three styles, or, for kind 1, fills a URL builder's query
 * parameters for a geocoding request. The two-argument invoke checks the kind first. Kind 1 treats
 * its first argument as the URL builder. Every other kind treats the arguments as a composer and a
 * changed-flags number and goes to the composable overload. Kinds 0 and 2 use a fixed theme color,
 * while the remaining kind reads its color from the palette the composition provides.
 */
package app.events2

import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.ComposerImpl as UiComposerImpl
import fonts.FontWeights
import io.ktor.http.URLBuilder as UrlBuilder
import androidx.compose.ui.Modifier.Companion as UiModifierCompanion
import textalign.TextAlignment
import textui.TextComposables
import textunit.TextUnits
import theme.AppColors
import theme.AppPalette
import theme.ThemeLocals

// Kind 1 fills the geocoder request parameters; every other kind draws the text
class AddressTextLambda(
    private val city: String,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    /**
     * For the composable kinds, p2 must be a Number, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            1 -> {
                val builder = p1 as UrlBuilder
                // The geocode value is the fixed prefix string, a comma, a space and then the
                // city, so only the city part varies between calls.
                builder.parameters.append("geocode", "Москва, $city")
                builder.parameters.append("format", "json")
                builder.parameters.append("apikey", "YOUR_API_KEY")
            }
            else -> invoke(p1 as UiComposer, (p2 as Number).toInt())
        }
    }

    fun invoke(composer: UiComposer, changed: Int) {
        val modifier = UiModifierCompanion
        when (kind) {
            0 -> {
                // With changed 2 the masked value is 2, meaning no argument changed and no forced
                // recompose, so a skipping composer returns early and keeps the text already
                // drawn; changed 3 masks to 3 and always draws.
                if ((changed and 0xb) == 2) {
                    val comp = composer as UiComposerImpl
                    if (comp.isSkipping()) {
                        comp.skipToGroupEnd()
                        return
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.x(modifier, 8, 2)
                // 14sp medium text on a 16sp line, with alignment left as null.
                val fontSize = TextUnits.sp(14)
                val color = AppColors.TEXT_PRIMARY
                val fontWeight = FontWeights.MEDIUM
                val lineHeight = TextUnits.sp(16)
                TextComposables.text(
                    city, paddedModifier, color, fontSize, null, fontWeight, null, 0L, null, null,
                    lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130000
                )
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val comp = composer as UiComposerImpl
                    if (comp.isSkipping()) {
                        comp.skipToGroupEnd()
                        return
                    }
                }
                // Like kind 0, but with 12sp semi-bold text on a 14sp line and alignment 3.
                val paddedModifier = androidx.compose.foundation.layout.a_2.x(modifier, 10, 8)
                val fontSize = TextUnits.sp(12)
                val fontWeight = FontWeights.SEMI_BOLD
                val color = AppColors.TEXT_PRIMARY
                val lineHeight = TextUnits.sp(14)
                TextComposables.text(
                    city, paddedModifier, color, fontSize, null, fontWeight, null, 0L, null, TextAlignment(3),
                    lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 129488
                )
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val comp = composer as UiComposerImpl
                    if (comp.isSkipping()) {
                        comp.skipToGroupEnd()
                        return
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.x(modifier, 10, 8)
                val comp = composer as UiComposerImpl
                // The palette lookup sits in its own replaceable group, and end must close that
                // group before the text is emitted, or the composer's group structure is left
                // unbalanced.
                comp.startReplaceableGroup(1009051187)
                val palette = comp.consume(ThemeLocals.LOCAL_PALETTE) as AppPalette
                comp.end(false)
                // Only this kind reads its color from the composition, so a change to the provided
                // palette changes this text but not kinds 0 and 2.
                val color = palette.secondaryText()
                val fontSize = TextUnits.sp(12)
                val lineHeight = TextUnits.sp(14)
                val fontWeight = FontWeights.NORMAL
                TextComposables.text(
                    city, paddedModifier, color, fontSize, null, fontWeight, null, 0L, null, TextAlignment(3),
                    lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 129488
                )
            }
        }
    }
}
