package app.ui.menu

// Library copies moved out of the R8-merged piece ScreenComponentsKt.4.kt: kotlinx.coroutines' CLOSED symbol, getSegment and handleCoroutineException, and kotlin-reflect's function-type helpers.

import kotlin.coroutines.CoroutineContext

/**
 * getSegment compares against this exact instance.
 */
val closedState = wa.r_2("CLOSED", 3)
fun bj.f_2.detectFromCharacter(index: Int): ej.f_2 {
    return ej.f_2.d(b(index))
}
val vj.z_2.continuationParamType: vj.z_2?
    get() {
        isEligibleForRefund()
        // Without the di.q_2.p annotation this is null. Otherwise it is the type of the argument
        // at index readIntAnnotation().
        return if ((annotations.l(di.q_2.p) != null) == false) {
            null
        } else {
            w0() [ readIntAnnotation()].type
        }
    }
fun getSegment(value: Any?): qk.w_2 {
    // This is an identity check, so only the closedState instance itself counts as closed.
    if (value === closedState) {
        error("Does not contain segment")
    }
    // Any other value that is not a qk.w_2, null included, fails this cast.
    return value as qk.w_2
}
// Skips the leading context receivers and, for an extension function type, its receiver; the last argument is the return type.
fun vj.z_2.getValueParameters(): List<vj.b1_2> {
    isEligibleForRefund()
    val arguments = w0()
    // The end index drops the last argument. Example: readIntAnnotation() is 1, the extra 1
    // applies, and there are 5 arguments, so subList(2, 4) yields 2 parameters. A start above size
    // - 1, or an empty argument list, throws IndexOutOfBoundsException.
    return arguments.subList(
        readIntAnnotation() + (if (isEligibleForRefund() && annotations.l(di.q_2.p) != null) 1 else 0),
        arguments.size - 1
    )
}
/**
 * A handler found in the context under ku.k_2.e gets the exception, and the fallback is skipped.
 * If there is none, the exception goes to handleUncaughtCoroutineException.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        val handler = context[ku.k_2.e]
        if (handler != null) {
            handler.s0(context, exception)
            return
        }
    } catch (e: Throwable) {
        // If the handler throws, that failure is wrapped together with the original exception
        // before the fallback. If the handler rethrows the very same exception, it is passed on
        // unwrapped.
        val handlerException = if (exception !== e) {
            val e3 = RuntimeException("Exception while trying to handle coroutine exception", e)
            dh.d_2.a(e3, exception)
            e3
        } else {
            exception
        }
        handleUncaughtCoroutineException(context, handlerException)
        return
    }
    handleUncaughtCoroutineException(context, exception)
}
