/*
 * Continuation for ItemRepository.loadItems. On resume it stores the result in value, sets the top
 * bit of labelBits and calls loadItems again with itself. It has fields for a Mutex and other
 * state.
 */
package app.items;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {

    public Object result;
    public kotlinx.coroutines.sync.Mutex lock;
    public Object value;
    public int labelBits;
    public final ItemRepository owner;

    public SuspendingContinuation(ItemRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelBits = labelBits | Integer.MIN_VALUE;
        return owner.loadItems(this);
    }
}
