package app.delivery

import com.google.android.gms.internal.measurement.m4_2
import kotlin.jvm.internal.Lambda

class ComposableSurfaceWrapper(
    private val variant: v0.w_2,
    private val items: kotlinx.collections.immutable.ImmutableList<*>,
    private val onSelect: (Any?) -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) : Lambda<Unit>(2), (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(c: androidx.compose.runtime.Composer, i: Int) {
        when (kind) {
            // Both kinds make the same m4_2.R call with the same arguments.
            0 -> m4_2.R(variant, items, onSelect, c, a0.q_2.R(changedFlags or 1))
            else -> m4_2.R(variant, items, onSelect, c, a0.q_2.R(changedFlags or 1))
        }
    }
}
