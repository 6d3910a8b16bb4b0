/*
 * Coroutine body, written as an explicit state machine, that makes one suspending call: it casts
 * the view model's addressInteractor to DeliveryAddressViewModel, awaits loadAddresses and then
 * completes with Unit. create binds a fresh instance to the same view model, and invoke runs that
 * instance from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.catalog

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class FetchCoroutine(
    val viewModel: CatalogViewModel,
    continuation: Continuation<*>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Index of the suspension point reached so far
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchCoroutine(viewModel, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as FetchCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        // Label 1 means loadAddresses suspended and has now resumed; getOrThrow rethrows its
        // failure, and otherwise the body ends. Any other label is rejected.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val source = viewModel.addressInteractor
            // The label is set before the call so a later resume enters the label-1 branch instead
            // of starting the load again; a failed cast throws before anything suspends.
            label = 1
            if (suspend { (source as app.address.flow.DeliveryAddressViewModel).loadAddresses() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
