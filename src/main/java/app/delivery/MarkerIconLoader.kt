/*
 * Loads imageUrl with Coil into the ImageView that is the container's first child, crops it to a
 * circle, and uses one drawable as both placeholder and error image. It then increments counter,
 * so Compose readers of that state recompose.
 */
package app.delivery

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import coil.ImageLoader
import com.fastrunkitchen.R
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import androidx.compose.runtime.MutableState

internal class MarkerIconLoader(
    private val container: FrameLayout,
    private val context: Context,
    private val imageUrl: String,
    private val counter: MutableState<Int>,
) {
    suspend fun load() {
        // first() throws if the container has no children, and the cast requires that child to be
        // an ImageView.
        val imageView = container.children.first() as ImageView

        // Same drawable as placeholder and as error image
        val builder = ImageRequest.Builder(context)
        builder.data(imageUrl)
        builder.allowHardware(false)
        builder.placeholder(R.drawable.ic_order_dest)
        builder.error(R.drawable.ic_order_dest)
        builder.transformations(listOf(CircleCropTransformation()))
        val request = builder.build()

        // A new ImageLoader is built on every call, so nothing is shared between loads.
        val imageLoader = ImageLoader.Builder(context).build()
        val loadedImage = imageLoader.execute(
            request
        )

        imageView.setImageDrawable(loadedImage.drawable)
        // This runs after failed loads too, because execute returns a result whose drawable is
        // then the error image.
        counter.value += 1
    }
}
