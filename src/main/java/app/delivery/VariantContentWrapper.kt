/*
 * When the Composer invokes it, passes both callbacks, the Composer and [changedFlags] through
 * a0.q_2.R to the target chosen by [variant]. Values 0 to 3 each select their own target, and any
 * other value selects bf.d_2.f. The Int from the Composer is not read.
 */
package app.delivery

import com.google.android.gms.internal.measurement.m4_2
import kotlin.jvm.internal.Lambda

/** Recomposes one of five composables, chosen by [variant], with the same two callbacks. */
class VariantContentWrapper(
    private val changedFlags: Int,
    private val variant: Int,
    private val primaryContent: () -> Unit,
    private val secondaryContent: () -> Unit,
) : Lambda<Unit>(2), (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(c: androidx.compose.runtime.Composer, i: Int) {
        // Sets bit 0, e.g. 6 becomes 7 and 7 stays 7.
        val stableAndChanged = changedFlags or 1
        when (variant) {
            0 -> m4_2.b(primaryContent, secondaryContent, c, a0.q_2.R(stableAndChanged))
            1 -> j0.e_2.p(primaryContent, secondaryContent, c, a0.q_2.R(stableAndChanged))
            2 -> rd.g_2.c(primaryContent, secondaryContent, c, a0.q_2.R(stableAndChanged))
            3 -> a7.k_2.q(primaryContent, secondaryContent, c, a0.q_2.R(stableAndChanged))
            else -> bf.d_2.f(primaryContent, secondaryContent, c, a0.q_2.R(stableAndChanged))
        }
    }
}
