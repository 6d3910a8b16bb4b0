package theme

import ui.theme.ArcticFoam
import ui.theme.Obsidian

/**
 * Fixed colors that don't follow the theme: a banner's button when the banner sets no colors of
 * its own.
 */
object Palette {
    val BannerButtonText = Obsidian
    val BannerButtonBackground = ArcticFoam
}
