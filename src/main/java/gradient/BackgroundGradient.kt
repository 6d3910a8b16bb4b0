package gradient

import kotlinx.collections.immutable.ImmutableList

/**
 * The colors, as ARGB ints from top to bottom, of the background a screen draws behind a dish
 * opened from a list, so the dish keeps the look of the list it came from.
 */
data class BackgroundGradient(val colors: ImmutableList<Int>)
