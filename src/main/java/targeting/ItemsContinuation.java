/*
 * Suspension state for ButtonType.loadAsync that keeps the collection and the iterator between
 * suspensions. On resumption it stores the result, sets the label's sign bit and re-enters
 * loadAsync with itself.
 */
package targeting;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Collection collection;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ButtonType owner;

    public ItemsContinuation(ButtonType owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.loadAsync(this);
    }
}
