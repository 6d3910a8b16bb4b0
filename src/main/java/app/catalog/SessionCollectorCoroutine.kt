/*
 * Coroutine with one suspending call: viewModel.s goes through m4_2.E0, that result and m3.i_2.E
 * go to m4_2.y0, and the outcome, a new g1_2 for the same view model and this coroutine as the
 * continuation go to m4_2.n0. When that call completes, the coroutine ends with Unit.
 */
package app.catalog

import com.google.android.gms.internal.measurement.m4_2
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope as g0_2

class SessionCollectorCoroutine(
    val viewModel: t2_2,
    continuation: Continuation<*>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation as Continuation<Any?>?), Function2<g0_2, Continuation<Unit>, Any?> {

    // Index of the suspension point reached so far
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SessionCollectorCoroutine(viewModel, completion)
    }

    override fun invoke(scope: g0_2, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SessionCollectorCoroutine).invokeSuspend(Unit)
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
            val source = m4_2.E0(viewModel.s)
            val flow = m4_2.y0(
                m3.i_2.E,
                source
            )
            val collector = g1_2(viewModel, null)
            // Set before the call so a suspended n0 resumes into the label-1 branch, which only
            // passes the result to dh.p_2.b and returns Unit.
            this.label = 1
            if (m4_2.n0(
                    flow,
                    collector,
                    this
                ) === suspended
            ) {
                return suspended
            }
        }
        return Unit
    }
}
