/*
 * Holds the suspended state of SockBannerInteractor.addBannerToBasket. Each resumption stores the
 * incoming value, flags label, and calls addBannerToBasket again with this frame.
 */
package app.basket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddBannerToBasketContinuation extends ContinuationImpl {
    /**
     * first and the Mutex field mutex are public slots carried with this frame across suspensions,
     * and nothing in this class reads or writes them.
     */
    public Object first;
    public kotlinx.coroutines.sync.Mutex mutex;
    public final SockBannerInteractor owner;
    public Object result;
    public int label;

    public AddBannerToBasketContinuation(SockBannerInteractor sockBannerInteractor, Continuation continuation) {
        super(continuation);
        this.owner = sockBannerInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.addBannerToBasket(this);
    }
}
