/*
 * Saves where PaymentResultCollector.handleEffect stopped, together with the collector it was
 * using and a CreateOrderState value. On resume it stores the result, sets the top bit of label
 * and calls handleEffect again with a null effect and this continuation.
 */
package app.basket2;

import app.navigation.CreateOrderState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HandleEffectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentResultCollector owner;
    public PaymentResultCollector delegate;
    public CreateOrderState temp;

    public HandleEffectContinuation(final PaymentResultCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEffect(null, this);
    }
}
