/*
 * Continuation for StoreReviewUseCase.fetchReviewData: invokeSuspend saves the value it is resumed
 * with in result, marks label, then calls fetchReviewData with itself and returns that call's
 * result.
 */
package app.discovery;

import kotlin.coroutines.Continuation;

public final class EighthStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public final StoreReviewUseCase owner;
    public Object result;

    public EighthStepContinuation(StoreReviewUseCase storeReviewUseCase, Continuation continuation) {
        super(continuation);
        this.owner = storeReviewUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit; the low bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchReviewData(this);
    }
}
