/*
 * Keeps the state of a paused MessageCollector.handleMessage call, holding the owner, a collector,
 * a MessageDto and the label. On resume it stores the result, flags the label and calls
 * handleMessage again with null and itself.
 */
package app.messages;

import kotlin.coroutines.Continuation;

import chat.data.models.MessageDto;

public final class PurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MessageCollector owner;
    public MessageCollector collector;
    public MessageDto message;
    public Object result;
    public int label;

    public PurchaseContinuation(MessageCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.handleMessage(null, this);
    }
}
