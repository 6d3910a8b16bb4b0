/*
 * Fetches the first three URLs concurrently with one shared ImageLoader, each as a
 * FetchImageSuspend child of [scope] with circle cropping and hardware bitmaps off, then awaits
 * them in list order. Failed loads come back null and are dropped before assignment, so later
 * images move up: if the second of three fails, the third lands in child 1. [layout] needs at
 * least as many ImageView children as there are successful images. [state] goes up by one after
 * assignment, even when every load failed, but not when the list is empty.
 */
package app.delivery

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import coil.ImageLoader
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import androidx.core.view.children
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * Loads up to three images in parallel, puts them into the children of [layout]
 * in order and then increments [state].
 */
class LoadImagesSuspend(
    private val imageUrls: kotlinx.collections.immutable.ImmutableList<String>,
    private val context: Context,
    private val layout: FrameLayout,
    private val state: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!imageUrls.isEmpty()) {
            // A new loader is built on every invocation.
            val build = ImageLoader.Builder(context).build()

            val firstUrls = imageUrls.take(3)
            val all = ArrayList<Deferred<*>>(firstUrls.size)
            for (url in firstUrls) {
                val request = coil.request.ImageRequest.Builder(context)
                request.data(url)
                request.allowHardware(false)
                request.transformations(listOf(coil.transform.CircleCropTransformation()))

                all.add(
                    scope.async(
                        EmptyCoroutineContext,
                        CoroutineStart.DEFAULT,
                        FetchImageSuspend(build, request.build()),
                    ),
                )
            }

            val drawables = ArrayList<Drawable>()
            for (deferred in all) {
                // Awaiting in list order keeps the drawables in URL order; an exception thrown by
                // a request is rethrown here.
                val drawable = deferred.await() as Drawable?
                if (drawable != null) {
                    drawables.add(drawable)
                }
            }
            drawables.forEachIndexed { i, next ->
                val imageView = layout.children.elementAt(i) as ImageView
                imageView.setImageDrawable(next)
            }
            state.value = state.value + 1
        }
    }
}
