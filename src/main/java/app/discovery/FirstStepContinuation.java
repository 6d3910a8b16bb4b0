/*
 * Continuation for SuperGroupsInteractor.fetchSuperGroupsForQuery: invokeSuspend saves the resumed
 * value in result, marks label, then calls that method with a null first argument and itself,
 * returning its result.
 */
package app.discovery;

import kotlin.coroutines.Continuation;

public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public final SuperGroupsInteractor owner;
    public Object result;

    public FirstStepContinuation(SuperGroupsInteractor superGroupsInteractor, Continuation continuation) {
        super(continuation);
        this.owner = superGroupsInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit; the low bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSuperGroupsForQuery(null, this);
    }
}
