/*
 * Suspension state for ButtonType.matchesAsync that keeps the segment and the iterator between
 * suspensions. On resumption it stores the result, sets the label's sign bit and re-enters with a
 * null segment.
 */
package targeting;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ItemContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Segment segment;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ButtonType owner;

    public ItemContinuation(ButtonType owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.matchesAsync(null, this);
    }
}
