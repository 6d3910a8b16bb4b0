/*
 * Keeps the state of a paused emit call on its request collector. On resume it stores the result,
 * flags the label and calls emit again with a null value and itself as continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import app.filters.SberPayRequestCollector;

public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SberPayRequestCollector collector;
    public Object result;
    public int label;

    public WriteContinuation(SberPayRequestCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
