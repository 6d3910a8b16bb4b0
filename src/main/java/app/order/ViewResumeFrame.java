/*
 * Continuation frame for DelayedRefreshHandler.emit. On resume it records the result, sets the
 * label's sign bit to flag re-entry, and calls emit again with itself.
 */
package app.order;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ViewResumeFrame extends ContinuationImpl {
    public DelayedRefreshHandler owner;
    public Object result;
    public int label;
    public final DelayedRefreshHandler host;

    public ViewResumeFrame(DelayedRefreshHandler delayedRefreshHandler, Continuation continuation) {
        super(continuation);
        this.host = delayedRefreshHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.emit(null, this);
    }
}
