/*
 * Adapts a LoadType owner into a gesture scope that is also the continuation of a suspended
 * handler, forwarding unit conversions to the owner or computing them from its density. awaitOn
 * parks the caller and keeps its continuation and mode. That continuation is later resumed or
 * failed by runWithTimeout's timer or by an outside completion callback. When the handler
 * finishes, resumeWith first passes this scope to owner.q under that object's lock, then forwards
 * the result to the given completion.
 */
package app.pointer

import androidx.compose.ui.platform.r2_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class GestureScope(
    val owner: LoadType,
    completion: lk.k_2<Any?>
) : j3.b_2, Continuation<Any?> {
    val resultContinuation: Continuation<Any?> = completion
    val delegate: LoadType = owner
    var continuation: CancellableContinuation<Any?>? = null
    var mode: DeletionReasonItemDto = DeletionReasonItemDto.Main

    override val context: CoroutineContext = EmptyCoroutineContext

    override fun F(f: Float): Long = delegate.F(f)

    override fun K(i: Int): Float = delegate.K(i)

    /**
     * Divides by density: with density 2, 10f becomes 5f; X below does the inverse multiplication.
     */
    override fun L(f: Float): Float = f / delegate.density

    override fun S(): Float = delegate.S()

    override fun X(f: Float): Float = delegate.density * f

    suspend fun awaitOn(d: DeletionReasonItemDto = DeletionReasonItemDto.Main): Any? {
        // Only the latest suspension is kept; each call overwrites both continuation and mode.
        return suspendCancellableCoroutine { cont ->
            mode = d
            continuation = cont
        }
    }

    // Half of the amount by which the minimum touch target exceeds the node size, per axis.
    fun touchPadding(): Long {
        val f = owner
        val size = yl.e_2.g1(f).t.d()
        val src = f.l0(size)
        val constraints = f.t
        // Example: a width of 48 from src and 40 from the upper 32 bits of the packed constraints
        // give (48 - 40) / 2 = 4; a smaller src value clamps to 0.
        val maxX = max(0f, a2.f_2.d(src) - (constraints shr 32).toInt()) / 2f
        val maxY = max(0f, a2.f_2.b(src) - j3.k_2.b(constraints)) / 2f
        return com.bumptech.glide.c_2.r(maxX, maxY)
    }

    fun ownerConfiguration(): r2_2 {
        val f = owner
        return yl.e_2.g1(f).t
    }

    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend GestureScope.() -> T): T {
        // A non-positive timeout fails a pending await at once, yet the timer is still launched
        // and the block still runs.
        if (timeMillis <= 0L) {
            continuation?.resumeWith(Result.failure(EventTimeoutException(timeMillis)))
        }
        // Fails the pending await once the timeout has passed.
        val job = owner.x0().launch {
            delay(timeMillis)
            continuation?.resumeWith(Result.failure(EventTimeoutException(timeMillis)))
        }
        try {
            return block()
        } finally {
            job.cancel(HandlerFinishedCancellation)
        }
    }

    override fun e0(f: Float): Int = delegate.e0(f)

    suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, block: suspend GestureScope.() -> T): T? {
        return try {
            runWithTimeout(timeMillis, block)
        } catch (_: EventTimeoutException) {
            null
        }
    }

    override val density: Float
        get() = delegate.density

    override fun l0(l: Long): Long = delegate.l0(l)

    override fun q0(l: Long): Float = delegate.q0(l)

    override fun r(f: Float): Long = delegate.r(f)

    override fun resumeWith(result: Result<Any?>) {
        val f = owner
        synchronized(f.q) {
            f.q.m(this)
        }
        resultContinuation.resumeWith(result)
    }

    override fun t(l: Long): Long = delegate.t(l)

    override fun y(l: Long): Float = delegate.y(l)
}
