package app.adapters

import app.input.PointerSession
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the touch gesture handling of [target] inside [pointerSession].
 */
class CollectFlowLambda(
    val pointerSession: PointerSession,
    val target: GestureTarget
) : suspend (CoroutineScope) -> Unit {

    /**
     * A new TouchGestureLambda is built on every invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        c_2.F(pointerSession, TouchGestureLambda(target, null))
    }
}
