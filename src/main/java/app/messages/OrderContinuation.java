/*
 * Keeps the state of a paused MessagesSource.load call: the owner, the last result, the label and
 * two references kept between steps. On resume it stores the result, flags the label and calls
 * load again with null and itself.
 */
package app.messages;

import kotlin.coroutines.Continuation;

import app.client.pipeline.ValueSource;

public final class OrderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MessagesSource owner;
    public Object result;
    public int label;
    public MessagesSource messagesSource;
    public ValueSource valueSource;

    public OrderContinuation(MessagesSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.load(null, this);
    }
}
