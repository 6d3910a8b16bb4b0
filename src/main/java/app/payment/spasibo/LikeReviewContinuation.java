/*
 * Saved state for StoreReviewRepository.likeReview: a resume records the incoming value and
 * reenters likeReview with this continuation.
 */
package app.payment.spasibo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LikeReviewContinuation extends ContinuationImpl {
    public Object result;
    public int step;
    public final StoreReviewRepository this$0;

    public LikeReviewContinuation(StoreReviewRepository storeReviewRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = storeReviewRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in step lets likeReview see that it is being resumed.
        this.step |= Integer.MIN_VALUE;
        return this.this$0.likeReview(null, this);
    }
}
