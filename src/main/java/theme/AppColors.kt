package theme

import ui.theme.MoonlightMist
import ui.theme.TropicalOcean

/**
 * Fixed colors of the drawn progress bars, which are painted outside composition: the track and
 * the filled part.
 */
object AppColors {
    val progressTrack = MoonlightMist
    val progressFill = TropicalOcean
}
