package app.camera

import a0.ComposeRuntime
import app.ui.menu.Providers
import com.google.android.gms.internal.measurement.m4_2
import androidx.compose.runtime.Composer as ComposeContext
import app.ui.compose2.ThemeState

/**
 * Recomposition callback for a composable taking a [ThemeState] and two callbacks.
 * Variants:
 * 0 = m4_2.D(holder, onPrimary, onSecondary)
 * 1 = Providers.ActionButtons(holder, onPrimary, onSecondary)
 */
class ComposeActionLambda(
    val holder: ThemeState,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val changed: Int,
    val kind: Int
) : (ComposeContext, Int) -> Unit {

    /**
     * The incoming changedFlags are ignored; the stored flags with the low bit set are passed. Any
     * kind other than 0 goes to Providers.ActionButtons.
     */
    override fun invoke(composer: ComposeContext, changedFlags: Int) {
        when (kind) {
            0 -> m4_2.D(
                holder, onPrimary, onSecondary, composer,
                ComposeRuntime.updateChangedFlags(changed or 1)
            )
            else -> Providers.ActionButtons(
                holder, onPrimary, onSecondary, composer,
                ComposeRuntime.updateChangedFlags(changed or 1)
            )
        }
    }
}
