/*
 * Keeps the suspended state of CachedBasketInteractor.fetchItemFromSource: the label and last
 * result, plus four saved values named item, r, currency and quantity.
 */
package app.appliances;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StoreContinuation
    extends ContinuationImpl {
    public StoreContinuation(CachedBasketInteractor owner,
        Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    public Object result;

    public int label;

    // 所属对象
    public final CachedBasketInteractor owner;

    public Object item;

    public Object r;

    public Object currency;

    public Object quantity;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        // Re-enters fetchItemFromSource with a null argument and this continuation.
        return owner.fetchItemFromSource(null, this);
    }
}
