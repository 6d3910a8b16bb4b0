package app.camera

import a0.ComposeRuntime
import com.google.android.gms.internal.measurement.m4_2
import androidx.compose.runtime.Composer as ComposeContext
import app.ui.compose2.StateHolder

/**
 * Recomposition callback for a composable taking a [StateHolder] and a click callback.
 * Variants:
 * 0 = m4_2.l(state, onClick)
 * 1 = com.bumptech.glide.d_2.m(state, onClick)
 */
class ComposeBridgeLambda(
    val state: StateHolder,
    val onClick: () -> Unit,
    val changed: Int,
    val kind: Int
) : (ComposeContext, Int) -> Unit {

    /**
     * The incoming changedFlags are ignored, and any kind other than 0 takes the second branch.
     */
    override fun invoke(composer: ComposeContext, changedFlags: Int) {
        when (kind) {
            0 -> m4_2.l(state, onClick, composer, ComposeRuntime.updateChangedFlags(changed or 1))
            else -> com.bumptech.glide.d_2.m(
                state, onClick, composer, ComposeRuntime.updateChangedFlags(changed or 1)
            )
        }
    }
}
