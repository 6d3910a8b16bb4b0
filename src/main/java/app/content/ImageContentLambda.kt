/*
 * Stores the arguments of one ImageComposables.Image call so that Compose can repeat the call
 * through a function of composer and flags. Invoke forwards the stored values together with the
 * composer it is given.
 */
package app.content

import a0.ComposeFlags
import app.ui.menu.ImageComposables
import androidx.compose.ui.graphics.ColorFilter as ColorFilterModifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ImageContentLambda(
    @JvmField val modifier: Modifier?, @JvmField val painter: Painter, @JvmField val contentDescription: String?,
    @JvmField val alignment: Alignment?, @JvmField val contentScale: ContentScale?, @JvmField val alpha: Float,
    @JvmField val colorFilter: ColorFilterModifier?, @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // Only one flag word is kept here, and its lowest bit is set before updateChangedFlags.
        ImageComposables.Image(
            modifier, painter, contentDescription, alignment,
            contentScale, alpha, colorFilter, composer, ComposeFlags.updateChangedFlags(this.changed or 1)
        )
    }
}
