/*
 * Coroutine that runs two suspending steps in order. First it builds a p_2 from request.a,
 * request.c and request.d and passes it to viewModel.o.a; then it calls viewModel.l.b with
 * request.a and null. Label 1 marks the first suspension and label 2 the second: a resume at label
 * 1 falls through into the second step, and a resume at label 2 ends with Unit.
 */
package app.catalog

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope as g0_2

class SubmitRequestCoroutine(
    val viewModel: t2_2,
    val request: ks.u_2,
    continuation: Continuation<*>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<g0_2, Continuation<Unit>, Any?> {

    // Index of the suspension point reached so far
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SubmitRequestCoroutine(viewModel, request, completion)
    }

    override fun invoke(scope: g0_2, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SubmitRequestCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label
        val request = this.request
        val viewModel = this.viewModel
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                dh.p_2.b(result)
                return Unit
            }
            dh.p_2.b(result)
        } else {
            dh.p_2.b(result)
            val submissions = viewModel.o
            // request.a is used twice, in the submission and as the first argument of the second
            // step.
            val submission = p_2(request.a, request.c, request.d)
            // Set before the first call; if that call completes without suspending, execution
            // continues straight to the second step in the same run.
            this.label = 1
            if (submissions.a(submission, this) === suspended) {
                return suspended
            }
        }
        val repository = viewModel.l
        val requestId = request.a
        // Moving to 2 before the second call makes a later resume skip both steps and only pass
        // the result to dh.p_2.b.
        this.label = 2
        if (repository.b(requestId, null, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
