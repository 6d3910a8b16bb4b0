/*
 * Continuation for SuperGroupsInteractor.fetchSuperGroups: invokeSuspend saves the value it is
 * resumed with in result, marks label, then calls fetchSuperGroups with itself and returns that
 * call's result.
 */
package app.discovery;

import kotlin.coroutines.Continuation;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public final SuperGroupsInteractor owner;
    public Object result;

    public SecondStepContinuation(SuperGroupsInteractor superGroupsInteractor, Continuation continuation) {
        super(continuation);
        this.owner = superGroupsInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit; the low bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSuperGroups(this);
    }
}
