package app.delivery

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.bumptech.glide.c_2
import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.m4_2
import eh.x_2
import androidx.compose.runtime.MutableState as d1_2

internal class MarkerIconLoader(
    private val container: FrameLayout,
    private val context: Context,
    private val imageUrl: String,
    private val counter: d1_2<Int>,
) {
    suspend fun load() {
        // The container must hold an ImageView as its first child; first() throws on an empty
        // container.
        val imageView = container.children.first() as ImageView

        // Same drawable as placeholder and as error image
        val builder = p8.g_2(context)
        builder.c = imageUrl
        builder.r = false
        builder.H = R.drawable.ic_order_dest
        builder.I = null
        builder.F = R.drawable.ic_order_dest
        builder.G = null
        builder.m = c_2.A0(x_2.H(arrayOf(s8.a_2())))
        val request = builder.a()

        val imageLoader = f8.f_2(context).a()
        val loadedImage = m4_2.t0(
            f8.k_2(imageLoader, request, null)
        )

        imageView.setImageDrawable(loadedImage.a())
        // Incremented only after the drawable is set, so it counts finished loads.
        counter.value += 1
    }
}
