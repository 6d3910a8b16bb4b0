/*
 * Holds the arguments of one of three composable calls and replays that call when the Compose
 * runtime re-invokes it with a composer. Each public constructor fixes the variant: label and text
 * give kind 1, label with an enabled flag and click callback give kind 0, and the SurfaceParams
 * form gives kind 2. The value field holds either the text or the click callback, so invoke must
 * cast it back according to kind.
 */
package app.camera

import a0.ComposeRuntime
import com.google.android.gms.internal.measurement.m4_2
import androidx.compose.runtime.Composer as ComposeContext
import app.screens.SurfaceParams

/**
 * Recomposition callback that re-invokes one of three composables; [kind] selects which.
 */
class ComposeDispatchLambda private constructor(
    val kind: Int,
    val label: Any,
    val value: Any,
    val enabled: Boolean,
    val changed: Int,
    val changedMask: Int
) : (ComposeContext, Int) -> Unit {

    constructor(
        label: String,
        text: String,
        enabled: Boolean,
        changed: Int,
        changedMask: Int
    ) : this(1, label, text, enabled, changed, changedMask)

    constructor(
        label: String,
        enabled: Boolean,
        onClick: () -> Unit,
        changed: Int,
        changedMask: Int
    ) : this(0, label, onClick, enabled, changed, changedMask)

    constructor(
        params: SurfaceParams,
        changed: Int,
        enabled: Boolean,
        onClick: () -> Unit,
        changedMask: Int
    ) : this(2, params, onClick, enabled, changed, changedMask)

    /**
     * In every branch, ORing 1 into the stored flags sets their lowest bit before
     * updateChangedFlags adjusts them for the replayed call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: ComposeContext, changedFlags: Int) {
        when (kind) {
            0 -> {
                val padLabel = label as String
                val padEnabled = enabled
                val padOnClick = value as () -> Unit
                m4_2.k(
                    padLabel, padEnabled, padOnClick, composer,
                    ComposeRuntime.updateChangedFlags(changed or 1), changedMask
                )
            }
            1 -> {
                val padLabel = label as String
                val labelText = value as String
                com.bumptech.glide.d_2.d(
                    padLabel, labelText, enabled, composer,
                    ComposeRuntime.updateChangedFlags(changed or 1), changedMask
                )
            }
            else -> {
                // Kind 2 passes changed as a plain argument and adjusts changedMask instead, so
                // changed 4 and changedMask 2 arrive as 4 and updateChangedFlags(3).
                val params = label as SurfaceParams
                val panelEnabled = enabled
                val panelOnClick = value as () -> Unit
                val panelChanged = changed
                m4_2.Z(
                    params, panelChanged, panelEnabled, panelOnClick, composer,
                    ComposeRuntime.updateChangedFlags(changedMask or 1)
                )
            }
        }
    }
}
