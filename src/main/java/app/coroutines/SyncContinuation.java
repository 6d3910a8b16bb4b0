/*
 * Continuation for FeedbackSender.sendFeedback. It holds a MutableStateFlow slot alongside result
 * and label, and on resumption it re-enters sendFeedback with itself.
 */
package app.coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl
{
    public MutableStateFlow bonusesFlow;
    public Object result;
    public int label;
    public final FeedbackSender owner;
    
    public SyncContinuation(final FeedbackSender sender, final Continuation completion) {
        super(completion);
        this.owner = sender;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // The four leading arguments go in as null; what the call needs to resume is carried by
        // this object.
        return this.owner.sendFeedback(null, null, null, null, (Continuation)this);
    }
}
