/*
 * Continuation for FeedbackViewModel.send. It has a receiver slot, and on resumption it stores the
 * value, flags label, and re-enters send with itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl
{
    public FeedbackViewModel receiver;
    public Object result;
    public int label;
    public final FeedbackViewModel owner;
    
    public SaveContinuation(final FeedbackViewModel viewModel, final Continuation completion) {
        super(completion);
        this.owner = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null; result and the flagged label travel in this
        // continuation.
        return this.owner.send(null, null, (Continuation)this);
    }
}
