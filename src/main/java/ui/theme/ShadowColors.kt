package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The two colors a themed shadow is drawn with: the ambient and the spot shadow color.
 */
data class ShadowColors(
    val ambientColor: Color,
    val spotColor: Color,
)
