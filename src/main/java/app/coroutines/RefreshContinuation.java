/*
 * Continuation for DislikeReasonUseCase.fetchReason. It has a receiver slot of the same type as
 * owner, and on resumption it re-enters fetchReason with itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl
{
    public DislikeReasonUseCase receiver;
    public Object result;
    public int label;
    public final DislikeReasonUseCase owner;
    
    public RefreshContinuation(final DislikeReasonUseCase useCase, final Continuation completion) {
        super(completion);
        this.owner = useCase;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // The four leading arguments are passed as null; the resumed call reads label and result
        // from this object.
        return this.owner.fetchReason(null, null, null, null, (Continuation)this);
    }
}
