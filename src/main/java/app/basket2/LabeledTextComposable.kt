/*
 * Draws the captured text in textColor, read from LocalAppColors, in one of two styles chosen by
 * variant. Variant 0 always draws, with size 16, line height 19, weight b3.n_2.d and a modifier
 * built from v1.i_2.b. Any other variant uses size and line height 36 and weight b3.n_2.g, passes
 * no modifier, and may skip drawing entirely.
 */
package app.basket2

import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.animation.d6

class LabeledTextComposable(
    val text: String,
    val variant: Int
) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (variant) {
            0 -> {
                val modifier = androidx.compose.foundation.layout.a_2.A(v1.i_2.b, 0.0f, 4.0f, 0.0f, 0.0f, 13)
                val fontSize = x.d_2.y(16)
                val lineHeight = x.d_2.y(19)
                val fontWeight = b3.n_2.d
                val composerImpl = composer as j1.p_2
                // Reads the theme colours inside a replaceable group.
                composerImpl.Z(1009051187)
                // The cast expects LocalAppColors to hold an AppColors; any other value throws
                // ClassCastException.
                val colors = composerImpl.l(LocalAppColors) as AppColors
                composerImpl.s(false)
                val textColor = colors.textColor
                d6.b(
                    text, modifier, textColor, fontSize, null, fontWeight, null, 0L, null, null,
                    lineHeight, 0, false, 0, 0, null, null, composer, 199728, 6, 130000
                )
            }
            else -> {
                // Skips when nothing changed since the last composition.
                if ((changed and 0x51) == 16 && (composer as j1.p_2).F()) {
                    (composer as j1.p_2).T()
                } else {
                    // Reached whenever changed & 0x51 is not 16, or when F() is false. For
                    // example, changed = 17 gives 17 and always draws, while changed = 16 gives 16
                    // and may skip.
                    val composerImpl = composer as j1.p_2
                    composerImpl.Z(1009051187)
                    val colors = composerImpl.l(LocalAppColors) as AppColors
                    composerImpl.s(false)
                    val textColor = colors.textColor
                    val fontSize = x.d_2.y(36)
                    val lineHeight = x.d_2.y(36)
                    val fontWeight = b3.n_2.g
                    d6.b(
                        text, null, textColor, fontSize, null, fontWeight, null, 0L, null, null,
                        lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130002
                    )
                }
            }
        }
    }
}
