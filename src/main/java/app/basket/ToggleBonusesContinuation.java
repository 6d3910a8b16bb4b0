/*
 * Holds the suspended state of BasketTogglesInteractor.toggleBonuses. Each resumption saves the
 * incoming value in result, flags label, and calls toggleBonuses again with this frame.
 */
package app.basket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import loyalty.BasketTogglesStatesHolder;
import loyalty.SberSpasiboModel;

public final class ToggleBonusesContinuation extends ContinuationImpl {
    /**
     * input, step, stateHolder and the Mutex named value are public slots kept with this frame
     * across suspensions. stateHolder is reassignable and separate from the final owner.
     */
    public BasketTogglesStatesHolder input;
    public final BasketTogglesInteractor owner;
    public SberSpasiboModel step;
    public BasketTogglesInteractor stateHolder;
    public kotlinx.coroutines.sync.Mutex value;
    public Object result;
    public int label;

    public ToggleBonusesContinuation(BasketTogglesInteractor basketTogglesInteractor, Continuation continuation) {
        super(continuation);
        this.owner = basketTogglesInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.toggleBonuses(this);
    }
}
