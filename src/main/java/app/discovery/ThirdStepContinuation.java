/*
 * Continuation for CategoryDataSource.fetchCategory: invokeSuspend saves the resumed value in
 * result, marks label, then calls fetchCategory with a null first argument and itself, returning
 * that call's result.
 */
package app.discovery;

import kotlin.coroutines.Continuation;

public final class ThirdStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public final CategoryDataSource owner;
    public Object result;

    public ThirdStepContinuation(CategoryDataSource categoryDataSource, Continuation continuation) {
        super(continuation);
        this.owner = categoryDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit; the low bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCategory(null, this);
    }
}
