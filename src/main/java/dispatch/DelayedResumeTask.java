/*
 * Delayed task that, when run, hands the event loop and Unit to a cancellable continuation. Timing
 * and heap placement come from DelayedTask.
 */
package dispatch;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class DelayedResumeTask extends DelayedTask {
    public final DelayedEventLoop scope;
    public final CancellableContinuation continuation;

    public DelayedResumeTask(DelayedEventLoop eventLoop, long nanos, ResumableContinuation resumableContinuation) {
        super(nanos);
        this.scope = eventLoop;
        this.continuation = resumableContinuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.continuation.k(this.scope, Unit.INSTANCE);
    }

    @Override // dispatch.DelayedTask
    public final String toString() {
        // The text shows the scheduled nanos followed by the continuation.
        return super.toString() + this.continuation;
    }
}
