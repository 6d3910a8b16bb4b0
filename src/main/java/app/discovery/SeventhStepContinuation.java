/*
 * Continuation for StoreReviewUseCase.skipReview: invokeSuspend saves the resumed value in result,
 * marks label, then calls skipReview with null as the first argument and itself, returning that
 * call's result.
 */
package app.discovery;

import kotlin.coroutines.Continuation;

public final class SeventhStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public StoreReviewUseCase L$0;
    public int label;
    public final StoreReviewUseCase owner;
    public Object result;

    public SeventhStepContinuation(StoreReviewUseCase storeReviewUseCase, Continuation continuation) {
        super(continuation);
        this.owner = storeReviewUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit; the low bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.skipReview(null, this);
    }
}
