/*
 * Coroutine that makes one suspending call: it passes itself as the continuation, together with
 * viewModel.h.a and a new SessionCollectorCoroutine for the same view model, to j0.e_2.v0, then
 * completes with Unit. Label 0 starts that call and label 1 handles its resumption; on both paths
 * the incoming result goes to dh.p_2.b first.
 */
package app.catalog

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope as g0_2

class ObserveStateCoroutine(
    val viewModel: t2_2,
    continuation: Continuation<*>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<g0_2, Continuation<Unit>, Any?> {

    // Index of the suspension point reached so far
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ObserveStateCoroutine(viewModel, completion)
    }

    override fun invoke(scope: g0_2, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as ObserveStateCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            dh.p_2.b(result)
        } else {
            dh.p_2.b(result)
            val viewModel = this.viewModel
            val dispatcher = viewModel.h.a
            // Created with a null continuation; here it is only handed over as an argument, not
            // started directly.
            val collector = SessionCollectorCoroutine(viewModel, null)
            // Set before the call so that, if it suspends, the resume takes the label-1 branch and
            // returns Unit instead of creating a second collector.
            this.label = 1
            if (j0.e_2.v0(
                    this,
                    dispatcher,
                    collector
                ) === suspended
            ) {
                return suspended
            }
        }
        return Unit
    }
}
