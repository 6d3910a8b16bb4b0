package app.delivery

import android.graphics.drawable.Drawable
import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.CoroutineScope as g0_2

/** Loads one image and returns its drawable, or null when loading did not succeed. */
class FetchImageSuspend(
    private val label: f8.g_2,
    private val imageLoader: p8.i_2,
) : suspend (g0_2) -> Drawable? {

    override suspend fun invoke(scope: g0_2): Drawable? {
        // [label] must be an f8.n_2; otherwise the cast throws.
        val actual = m4_2.t0(f8.k_2(label as f8.n_2, imageLoader, null))

        // Only a p8.p_2 result yields a drawable; every other result becomes null.
        return if (actual is p8.p_2) {
            actual.a
        } else {
            null
        }
    }
}
