/*
 * A continuation state holder for ChatEventCollector.submit. Each resume stores the value, sets
 * the top bit of label and calls submit again with null and this object, so the re-entered call
 * gets this state back.
 */
package app.chat;

import kotlin.coroutines.Continuation;

public final class SubmitSuspendState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChatEventCollector collector;

    public SubmitSuspendState(ChatEventCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.submit(null, this);
    }
}
