/*
 * Holds the suspended state of BasketTogglesInteractor.refreshBonusesState. Resuming saves the
 * incoming value, flags label, and calls refreshBonusesState again with this frame.
 */
package app.basket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshBonusesStateContinuation extends ContinuationImpl {
    /**
     * first and second are public slots carried between suspensions, and nothing in this class
     * reads or writes them.
     */
    public Object first;
    public Object second;
    public final BasketTogglesInteractor owner;
    public Object result;
    public int label;

    public RefreshBonusesStateContinuation(BasketTogglesInteractor basketTogglesInteractor, Continuation continuation) {
        super(continuation);
        this.owner = basketTogglesInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshBonusesState(this);
    }
}
