package app.delivery

import android.graphics.drawable.Drawable
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope

/** Loads one image and returns its drawable, or null when loading did not succeed. */
class FetchImageSuspend(
    private val label: ImageLoader,
    private val imageLoader: coil.request.ImageRequest,
) : suspend (CoroutineScope) -> Drawable? {

    override suspend fun invoke(scope: CoroutineScope): Drawable? {
        // [label] is the loader that executes the request [imageLoader].
        val actual = label.execute(imageLoader)

        // Only a SuccessResult yields a drawable; every other result becomes null.
        return if (actual is coil.request.SuccessResult) {
            actual.drawable
        } else {
            null
        }
    }
}
