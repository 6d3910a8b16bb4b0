/*
 * Coroutine that calls skipReview on the view model's storeReviewInteractor with the id of the
 * captured StoreReviewData, then completes with Unit. It has a single suspension point: label 0
 * issues the call and label 1 resumes after it. create builds a fresh copy bound to the same view
 * model and request, and invoke starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.catalog

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class SaveRequestCoroutine(
    val viewModel: CatalogViewModel,
    val request: app.discovery.StoreReviewData,
    continuation: Continuation<*>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Index of the suspension point reached so far
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveRequestCoroutine(viewModel, request, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SaveRequestCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, getOrThrow rethrows a failure from skipReview to whoever awaits this
            // coroutine; a success just ends it.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val repository = viewModel.storeReviewInteractor
            // Only the id is read from the request; the rest of StoreReviewData is not used here.
            val requestId = request.id
            this.label = 1
            // If skipReview finishes without suspending, control falls through to return Unit in
            // the same call.
            if (suspend { repository.skipReview(requestId) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
