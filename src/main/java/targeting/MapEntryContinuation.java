/*
 * Suspension state for Modifier.matchesAsync that keeps a receiver and the current map entry
 * between suspensions. On resumption it stores the result, sets the label's sign bit and re-enters
 * with a null segment.
 */
package targeting;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class MapEntryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Modifier receiver;
    public Map.Entry entry;
    public Object result;
    public int label;
    public final Modifier owner;

    public MapEntryContinuation(Modifier owner, Continuation completion) {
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
