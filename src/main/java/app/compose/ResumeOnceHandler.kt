/*
 * Suspends callers until resumed is true, keeping only the newest waiter in continuationHolder.
 */
package app.compose

import app.layout.LayoutSignal

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ResumeOnceHandler : LayoutSignal {
    @JvmField var continuationHolder: Continuation<Unit>? = null
    @JvmField var resumed: Boolean = false

    suspend fun waitUntilResumed() {
        if (resumed) return

        val previous = continuationHolder

        suspendCoroutine<Unit> { continuation ->
            continuationHolder = continuation
        }
        // Once this waiter is resumed, it resumes the one it displaced, so earlier waiters wake in
        // turn.
        previous?.resume(Unit)
    }
}
