package app.media

import android.net.Uri

/**
 * Turns the image a uri points at into Base64 text for upload (chat images, profile photo).
 * [UriImageEncoder] is the implementation.
 */
interface ImageProcessing {
    fun encodeToBase64(uri: Uri): String
}
