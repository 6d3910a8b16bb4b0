package app.delivery

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import eh.j0_2
import androidx.compose.runtime.MutableState as d1_2
import kotlinx.coroutines.CoroutineScope as g0_2
import dispatch.k0_2
import q4.h1_2

/**
 * Loads up to three images in parallel, puts them into the children of [layout]
 * in order and then increments [state].
 */
class LoadImagesSuspend(
    private val imageUrls: kotlinx.collections.immutable.ImmutableList<String>,
    private val context: Context,
    private val layout: FrameLayout,
    private val state: d1_2<Int>,
) : suspend (g0_2) -> Unit {

    override suspend fun invoke(scope: g0_2) {
        // An empty list does nothing, and [state] is not incremented.
        if (!imageUrls.isEmpty()) {
            val build = f8.f_2(context).a()

            // Any URLs after the third are ignored.
            val firstUrls = j0_2.j0(imageUrls, 3)
            val all = ArrayList<k0_2<*>>(eh.b0_2.n(firstUrls, 10))
            for (url in firstUrls) {
                val request = p8.g_2(context)
                request.c = url
                request.r = false
                request.m = com.bumptech.glide.c_2.A0(eh.x_2.H(arrayOf(s8.a_2())))

                // Each load is started in [scope] before any is awaited, so they run concurrently.
                all.add(
                    j0.e_2.J(
                        scope,
                        null,
                        0,
                        FetchImageSuspend(build, request.a()),
                        3,
                    ),
                )
            }

            val drawables = ArrayList<Drawable>()
            // Results are awaited in list order, and null drawables are dropped. Later images
            // therefore shift down: if the second of three fails, the third goes to child 1.
            for (deferred in all) {
                val drawable = deferred.M() as Drawable?
                if (drawable != null) {
                    drawables.add(drawable)
                }
            }
            drawables.forEachIndexed { i, next ->
                val imageView = ek.y_2.j(h1_2(0, layout), i) as ImageView
                imageView.setImageDrawable(next)
            }
            // This runs even when every load returned null.
            state.value = state.value + 1
        }
    }
}
