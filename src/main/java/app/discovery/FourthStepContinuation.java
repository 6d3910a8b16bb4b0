/*
 * Continuation for MenuFetcher.fetchMenu: invokeSuspend saves the resumed value in result, marks
 * label, then calls fetchMenu with a null first argument and itself, returning its result.
 */
package app.discovery;

import kotlin.coroutines.Continuation;

public final class FourthStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public final MenuFetcher owner;
    public Object result;

    public FourthStepContinuation(MenuFetcher menuFetcher, Continuation continuation) {
        super(continuation);
        this.owner = menuFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit; the low bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMenu(null, this);
    }
}
