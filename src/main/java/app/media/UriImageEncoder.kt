/*
 * Turns a content uri into a Base64 JPEG string, decoding through MediaStore before API 28 and
 * through ImageDecoder from then on.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import app.media.ImageProcessing

class UriImageEncoder(private val context: Context) : ImageProcessing {
    // Decodes the image at the uri and returns it as a Base64-encoded JPEG
    override fun encodeToBase64(uri: Uri): String =
            (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Used below Android P, where ImageDecoder does not exist.
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            } else {
                val src = ImageDecoder.createSource(context.contentResolver, uri)
                ImageDecoder.decodeBitmap(src)
            }).let {
                // Recompresses at JPEG quality 70, so the output is lossy even for PNG sources,
                // and NO_WRAP keeps the Base64 on one line.
                ByteArrayOutputStream().let { stream ->
                    it.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                    Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                }
            }
}
