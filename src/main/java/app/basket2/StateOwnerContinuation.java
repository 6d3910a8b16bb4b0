/*
 * Saved state for StateOwner.process across suspension: the coroutine scope, a basket and a
 * BasketViewModel reference, plus label and result. Resuming stores the result, sets the top bit
 * of label and re-enters process with a null argument and this continuation.
 */
package app.basket2;

import app.ui.StateOwner;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.model.basket.Basket;

public final class StateOwnerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateOwner owner;
    public CoroutineScope scope;
    public Basket segments;
    public BasketViewModel state;

    public StateOwnerContinuation(final StateOwner owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
