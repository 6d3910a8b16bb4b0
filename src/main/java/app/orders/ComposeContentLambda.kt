/*
 * Wraps the back and open-order callbacks as a function of a composer and flags. Invoking it
 * forwards both callbacks to one of two functions, chosen by variant.
 */
package app.orders

import androidx.compose.runtime.Composer as CompositionHandle
import composeflags.ChangedFlags

class ComposeContentLambda(
    val onBack: () -> Unit,
    val onOpenOrder: (Any?) -> Unit,
    val changed: Int,
    val variant: Int,
) : (CompositionHandle, Int) -> Unit {
    /**
     * Takes onOpenOrder before onBack, the reverse of the primary constructor, and fixes variant
     * at 0.
     */
    constructor(onOpenOrder: (Any?) -> Unit, onBack: () -> Unit, changed: Int) : this(onBack, onOpenOrder, changed, 0)

    override fun invoke(composer: CompositionHandle, flags: Int) {
        when(variant){
            // changed or 1 sets the lowest bit before ChangedFlags.update, and the incoming flags
            // argument is not passed on. Variant 1 and any other value take the same route.
            0 -> com.bumptech.glide.d_2.t(ChangedFlags.update(changed or 1), composer, onBack, onOpenOrder)
            1 -> androidx.camera.extensions.internal.sessionprocessor.d_2.r(ChangedFlags.update(changed or 1), composer, onBack, onOpenOrder)
            else -> androidx.camera.extensions.internal.sessionprocessor.d_2.r(ChangedFlags.update(changed or 1), composer, onBack, onOpenOrder)
        }
    }
}
