/*
 * Holds the suspended state of BasketTogglesUpdater.refreshBasketToggles. Resuming stores the
 * incoming value in result, flags label, and calls refreshBasketToggles again with this frame.
 */
package app.basket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import loyalty.BasketTogglesStatesHolder;
import loyalty.PayWithBonuses;

public final class RefreshBasketTogglesContinuation extends ContinuationImpl {
    /**
     * updater, model, bonuses and the Mutex named status are public slots carried between
     * suspensions. They are separate from the final owner, and this class never touches them.
     */
    public BasketTogglesUpdater updater;
    public BasketTogglesStatesHolder model;
    public PayWithBonuses bonuses;
    public kotlinx.coroutines.sync.Mutex status;
    public final BasketTogglesUpdater owner;
    public Object result;
    public int label;

    public RefreshBasketTogglesContinuation(BasketTogglesUpdater basketTogglesUpdater, Continuation continuation) {
        super(continuation);
        this.owner = basketTogglesUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshBasketToggles(this);
    }
}
