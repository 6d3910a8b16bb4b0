/*
 * Holds the suspended state for PointerWaits.awaitWithTimeout: invokeSuspend stores the incoming
 * result and re-enters that call with a zero timeout, null and this continuation.
 */
package app.util2

import continuations.ContinuationBase
import app.pointer.GestureScope

class LoadContinuation protected constructor() : ContinuationBase(null) {

    var scope: GestureScope? = null
    var ref: kotlin.jvm.internal.h0_2<*>? = null
    var result: Any? = null
    var lock: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR sets the sign bit while keeping any lower bits already in lock.
        this.lock = lock or Int.MIN_VALUE
        return PointerWaits.awaitWithTimeout(0L, null, this)
    }

}
