package app.util2

import app.coroutines.BaseContinuation

class ContinuationWrapper protected constructor() : BaseContinuation(null) {
    var state: Int = 0
    var ref: kotlin.jvm.internal.f0_2? = null
    var result: Any? = null

    /**
     * The stored result and flagged state are read when the call re-enters with this continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the call as a resumption.
        state = state or Int.MIN_VALUE
        return com.bumptech.glide.d_2.T(null, 0.0f, null, this)
    }
}
