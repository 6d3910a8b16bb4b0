/*
 * Saved state for StoreReviewRepository.dislikeReview: a resume stores the incoming value and
 * reenters dislikeReview, passing this continuation as its last argument.
 */
package app.payment.spasibo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DislikeReviewContinuation extends ContinuationImpl {
    public Object result;
    public int step;
    public final StoreReviewRepository this$0;

    public DislikeReviewContinuation(StoreReviewRepository storeReviewRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = storeReviewRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in step lets dislikeReview see that it is being resumed.
        this.step |= Integer.MIN_VALUE;
        return this.this$0.dislikeReview(null, null, this);
    }
}
