package app.units

import android.content.Context
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to pixels on the screen of [context]; LazyProvider's kind 14
 * reads 100 dp through it.
 */
class UnitConverter(val context: Context) {
    fun convert(dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
