/*
 * Exposes the suspending hide method of a bound ModalBottomSheetState as a one-argument function
 * that takes the caller's Continuation.
 */
package app.navigation2

import androidx.compose.material.ModalBottomSheetState as Hidable
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapter for hide method.
 */
class HideAdapter(receiver: Hidable) : FunctionReferenceImpl(
    1,
    receiver,
    Hidable::class.java,
    "hide",
    "hide(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), (Continuation<Unit>) -> Any? {
    /**
     * Casts the stored receiver back, then calls hide with the given continuation and returns its
     * raw result.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        return ((receiver as Hidable)::hide as (Continuation<Unit>) -> Any?).invoke(p1)
    }

}
