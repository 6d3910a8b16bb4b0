/*
 * Keeps the suspended state of CachedBasketInteractor.resetState: the label, the last result and a
 * saved interactor.
 */
package app.appliances;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ActionContinuation
    extends ContinuationImpl {
    public final CachedBasketInteractor interactor;

    public CachedBasketInteractor savedInteractor;

    public int label;

    public ActionContinuation(CachedBasketInteractor interactor, Continuation completion) {
        super(completion);

        this.interactor = interactor;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the step number, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;

        return interactor.resetState(this);
    }
}
