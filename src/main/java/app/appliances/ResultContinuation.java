/*
 * Keeps the suspended state of CachedBasketInteractor.addToBasket: the label, the last result and
 * a saved Basket in flow.
 */
package app.appliances;

import app.model.basket.Basket;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation
    extends ContinuationImpl {
    /**
     * 所属对象。
     */
    public final CachedBasketInteractor owner;

    public ResultContinuation(CachedBasketInteractor owner,
        Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    public Object result;

    public int label;

    public Basket flow;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;

        // Re-enters addToBasket with two null arguments and this continuation.
        return owner.addToBasket(null, null, this);
    }
}
