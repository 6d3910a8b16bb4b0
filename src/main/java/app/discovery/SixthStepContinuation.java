/*
 * Continuation for StoreReviewUseCase.submitReviewWithComment: invokeSuspend saves the resumed
 * value in result, marks label, then calls that method with null for both leading arguments and
 * itself, returning its result.
 */
package app.discovery;

import kotlin.coroutines.Continuation;

public final class SixthStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public StoreReviewUseCase L$0;
    public int label;
    public final StoreReviewUseCase owner;
    public Object result;

    public SixthStepContinuation(StoreReviewUseCase storeReviewUseCase, Continuation continuation) {
        super(continuation);
        this.owner = storeReviewUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit; the low bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitReviewWithComment(null, null, this);
    }
}
