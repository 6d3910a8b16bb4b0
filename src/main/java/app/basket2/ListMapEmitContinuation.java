/*
 * Keeps the state of ListMapCollector.emit across suspension: the collection and iterator being
 * walked, a FlowCollector and a collector reference. Resuming records the result, sets the top bit
 * of label and re-enters emit with a null value and this continuation.
 */
package app.basket2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListMapEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ListMapCollector owner;
    public Collection items;
    public Iterator iterator;
    public FlowCollector item;
    public ListMapCollector current;

    public ListMapEmitContinuation(final ListMapCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
