/*
 * Holds the suspended state of BasketViewModel.toBasketItem. The label field records the resume
 * point, and the other fields keep the dish, basket item, iterator, index and view model that the
 * call needs after it resumes. On resume, invokeSuspend re-enters toBasketItem with a null
 * argument.
 */
package app.basket2;

import java.util.Iterator;

import app.model.Dish;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.model.basket.BasketItem;

public final class BuildBasketDishContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BasketViewModel owner;
    public Dish sizes;
    public BasketItem segment;
    public Iterator iterator;
    public int index;
    public BasketViewModel state;

    public BuildBasketDishContinuation(final BasketViewModel owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.toBasketItem(null, this);
    }
}
