/*
 * Switches to Dispatchers.IO, runs LoadPageIoCoroutine with the same view model and page
 * parameters, then completes with Unit. invokeSuspend is a two-state machine on label: 0 starts
 * the IO block, 1 finishes once the block resumes it, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.events2

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation

public class LoadPageCoroutine(
    public val viewModel: DishesPagerViewModel,
    public val pageData: app.dishes.models.DishOpenParams,
    continuation: Continuation<*>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    public var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadPageCoroutine(viewModel, pageData, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as LoadPageCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // getOrThrow rethrows a failure delivered on resume, so an exception from the IO block
            // surfaces from this coroutine.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val dispatcher = kotlinx.coroutines.Dispatchers.IO
            // Loads the page on the dispatcher from lk.r0_2.
            val block = LoadPageIoCoroutine(viewModel, pageData, null)
            // Set before starting so that, if withContext suspends, the resume lands in the state
            // 1 branch.
            label = 1
            if (suspend { kotlinx.coroutines.withContext(dispatcher, block) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
