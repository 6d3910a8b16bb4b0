/*
 * Zero-argument callback that dispatches a click event to the store, chosen by kind: 0 and 1 send
 * a back click, 2 a delete click, and any other value a save click.
 */
package coroutines

import addressinfo.BackClickEvent
import addressinfo.DeleteClickEvent
import addressinfo.SaveClickEvent

class DispatchLambda(
    private val owner: coroutines.AddressStore,
    private val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> owner.dispatch(BackClickEvent())
            1 -> owner.dispatch(BackClickEvent())
            2 -> owner.dispatch(DeleteClickEvent())
            else -> owner.dispatch(SaveClickEvent())
        }
    }
}
