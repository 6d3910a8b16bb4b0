/*
 * Maps a DetailOrderScreenState to a copy whose map entities carry the courier location held in
 * the shared Ref; kind is ignored, since every value takes the same branch.
 */
package app.pointer

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui.events.DetailOrderScreenState
import app.courier.CourierLocation

class HitTestVisitor(val kind: Int, val result: Ref.ObjectRef<Any?>) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            else -> {
                val state = p as DetailOrderScreenState
                state.copy(mapEntities = state.mapEntities.copy(
                    courierLocation = result.element as CourierLocation?))
            }
        }
    }
}
