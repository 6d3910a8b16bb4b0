package images

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads images by URL into bitmaps for drawing in Compose, through Glide and its caches.
 */
class ImageFetcher(private val config: ImageFetcherConfig) {

    /** The image at [url], or null when there is no URL or the image can't be loaded. */
    suspend fun load(url: String?): ImageBitmap? {
        if (url.isNullOrBlank()) return null
        return withContext(Dispatchers.IO) {
            try {
                Glide.with(config.context).asBitmap().load(url).submit().get().asImageBitmap()
            } catch (e: Exception) {
                null
            }
        }
    }
}
