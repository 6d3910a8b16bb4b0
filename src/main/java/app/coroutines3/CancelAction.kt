/*
 * Ignores its throwable and releases segment.owner on owner; for any mode other than 0 it first
 * stores that same value through FlowOwnerD.ownerUpdater.
 */
package app.coroutines3

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class CancelAction(
    val owner: FlowOwnerD,
    val segment: DetailOrderDto,
    val mode: Int
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        when (mode) {
            0 -> owner.release(segment.owner)
            else -> {
                FlowOwnerD.ownerUpdater.set(owner, segment.owner)
                owner.release(segment.owner)
            }
        }
    }
}
