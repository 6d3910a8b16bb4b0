/*
 * Captures every argument of one ImageComposables.AsyncImage call so that Compose can run that
 * call again as a function of composer and flags. Each invoke forwards the stored values unchanged
 * and adds only the composer it receives.
 */
package app.content

import a0.ComposeFlags
import app.ui.menu.ImageComposables
import androidx.compose.ui.graphics.ColorFilter as ColorFilterModifier
import f8.ImageLoader
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class AsyncImageLambda(
    @JvmField val model: Any?, @JvmField val contentDescription: String?, @JvmField val imageLoader: ImageLoader?, @JvmField val modifier: Modifier?, @JvmField val transform: ((ImageState) -> ImageState)?,
    @JvmField val onState: ((ImageState) -> Unit)?, @JvmField val alignment: Alignment?, @JvmField val contentScale: ContentScale?, @JvmField val alpha: Float, @JvmField val colorFilter: ColorFilterModifier?, @JvmField val filterQuality: Int, @JvmField val changed: Int, @JvmField val changed1: Int, @JvmField val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // The first flag word gets its lowest bit set before updateChangedFlags. The second word
        // goes through updateChangedFlags as stored, and defaultFlags is passed as it is.
        ImageComposables.AsyncImage(
            model, contentDescription, imageLoader, modifier,
            transform, onState, alignment, contentScale,
            alpha, colorFilter, filterQuality, composer,
            ComposeFlags.updateChangedFlags(this.changed or 1), ComposeFlags.updateChangedFlags(changed1), defaultFlags
        )
    }
}
