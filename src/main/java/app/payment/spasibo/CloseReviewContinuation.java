/*
 * Saved state for StoreReviewRepository.closeReview: each resume records the incoming value and
 * calls closeReview again with this continuation.
 */
package app.payment.spasibo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CloseReviewContinuation extends ContinuationImpl {
    public Object result;
    public int step;
    public final StoreReviewRepository this$0;

    public CloseReviewContinuation(StoreReviewRepository storeReviewRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = storeReviewRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in step lets closeReview tell a resumption from a new call.
        this.step |= Integer.MIN_VALUE;
        return this.this$0.closeReview(null, this);
    }
}
