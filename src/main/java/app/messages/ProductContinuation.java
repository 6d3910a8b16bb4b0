/*
 * Keeps the state of a paused MessageSender.sendWhenReady call; on resume it stores the result,
 * flags the label and calls sendWhenReady again with null and itself as continuation.
 */
package app.messages;

import kotlin.coroutines.Continuation;

public final class ProductContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MessageSender sender;
    public Object result;
    public int label;

    public ProductContinuation(MessageSender sender, Continuation continuation) {
        super(continuation);
        this.sender = sender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.sender.sendWhenReady(null, this);
    }
}
