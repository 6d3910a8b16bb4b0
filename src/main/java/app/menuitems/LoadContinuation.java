/*
 * Keeps the state of SearchViewModel.buildResultGroup across suspensions: two immutable lists, a
 * source, an item, a target string and the last result. On resume it records the result, marks
 * itself resumed and calls buildResultGroup again with itself.
 */
package app.menuitems;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.collections.immutable.ImmutableList key;
    public Object result;
    public kotlinx.collections.immutable.ImmutableList store;
    public final SearchViewModel owner;
    public Object source;
    public Object item;
    public String target;
    public int flags;

    public LoadContinuation(SearchViewModel searchViewModel, Continuation continuation) {
        super(continuation);
        this.owner = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend call
        this.flags |= Integer.MIN_VALUE;
        return this.owner.buildResultGroup(null, this);
    }
}
