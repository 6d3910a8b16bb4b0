/*
 * Holds the suspended state of BasketTogglesUpdater.refreshBonuses. Each resumption records the
 * incoming value in result, flags label, and calls refreshBonuses again with this frame.
 */
package app.basket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import loyalty.BasketTogglesStatesHolder;

public final class RefreshBonusesContinuation extends ContinuationImpl {
    /**
     * first, model and second are public slots kept with this frame across suspensions, and this
     * class only holds them.
     */
    public Object first;
    public BasketTogglesStatesHolder model;
    public Object second;
    public final BasketTogglesUpdater owner;
    public Object result;
    public int label;

    public RefreshBonusesContinuation(BasketTogglesUpdater basketTogglesUpdater, Continuation continuation) {
        super(continuation);
        this.owner = basketTogglesUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshBonuses(this);
    }
}
