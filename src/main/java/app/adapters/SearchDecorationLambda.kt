/*
 * Builds drawing and styling callbacks that all use one packed color, with mode choosing the job:
 * tinting a shape drawn at half a size taken from the draw scope, styling the cursor handle in an
 * annotated string, returning the color itself, or drawing content with a radial fade on top. The
 * argument is cast to the type each mode expects.
 */
package app.adapters

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build

import app.animation.h4_2

import kotlin.jvm.internal.Lambda

class SearchDecorationLambda(val mode: Int, val color: Long) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val modeValue = mode
        val colorValue = color
        return when (modeValue) {
            0 -> {
                val drawScope = input as y1.e_2
                val size = a2.f_2.d(drawScope.g()) / 2.0f

                val path = b0.f_2.M(drawScope, size)

                // API 29 and later build the filter through b2.m_2; older releases convert the
                // color and mode code 5 into a PorterDuffColorFilter.
                val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                    b2.m_2.a.a(colorValue, 5)
                } else {
                    val tint = androidx.compose.ui.graphics.a_2.t(colorValue)
                    val porterMode: PorterDuff.Mode = androidx.compose.ui.graphics.a_2.v(5)
                    PorterDuffColorFilter(tint, porterMode)
                }

                drawScope.a(r0.p_2(size, path, b2.l_2(colorValue, 5, colorFilter), 3))
            }
            1 -> {
                val annotatedString = input as u2.t_2
                (annotatedString as u2.j_2).k(f1.k0_2.c, f1.j0_2(HandleKind.Cursor, colorValue, 2, true))
                Unit
            }
            // Returns the stored color unchanged as the result.
            2 -> colorValue
            else -> {
                val drawScope = input as d2.e_2
                val contentScope = drawScope as q2.d0_2
                // Content is drawn first so the fade lies over it.
                contentScope.a()
                // Radial fade from the base color to the given color over the drawn content
                d2.f_2.R(
                    contentScope,
                    h4_2.i(eh.a0_2.g(b2.t_2(b2.t_2.g), b2.t_2(colorValue)), 100f, 10),
                    0L, 0L, 0f, null, 6, 62
                )
                Unit
            }
        }
    }
}
