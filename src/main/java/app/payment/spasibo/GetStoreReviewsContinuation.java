/*
 * Saved state for StoreReviewRepository.getStoreReviews: each resume stores the incoming value and
 * calls getStoreReviews again with this continuation.
 */
package app.payment.spasibo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GetStoreReviewsContinuation extends ContinuationImpl {
    public Object result;
    public int step;
    public final StoreReviewRepository this$0;

    public GetStoreReviewsContinuation(StoreReviewRepository storeReviewRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = storeReviewRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in step lets getStoreReviews tell a resumption from a new call.
        this.step |= Integer.MIN_VALUE;
        return this.this$0.getStoreReviews(this);
    }
}
