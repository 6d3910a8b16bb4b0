/*
 * Holds the suspended state of CheckoutItemsViewModel.loadItems. Each resumption saves the
 * incoming value in result, flags label, and calls loadItems again with this frame.
 */
package app.basket;

import java.util.Iterator;
import java.util.List;

import app.navigation.CheckoutRecommendation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadItemsContinuation extends ContinuationImpl {
    /**
     * element, flowState, items and iterator are public slots kept with this frame across
     * suspensions, and this class itself never reads or writes them.
     */
    public CheckoutRecommendation element;
    public CheckoutItemsViewModel flowState;
    public List items;
    public Iterator iterator;
    public final CheckoutItemsViewModel owner;
    public Object result;
    public int label;

    public LoadItemsContinuation(CheckoutItemsViewModel checkoutItemsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = checkoutItemsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItems(this);
    }
}
