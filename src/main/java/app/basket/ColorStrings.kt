package app.basket

import android.graphics.Color

/**
 * The colour a "#RRGGBB" or "#AARRGGBB" string names; an empty or malformed one is transparent.
 */
fun String.parseColorString(): Int = try {
    Color.parseColor(this)
} catch (e: RuntimeException) {
    Color.TRANSPARENT
}
