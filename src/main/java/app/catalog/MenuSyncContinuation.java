/*
 * Continuation that keeps the resume value and state flags of MenuUpdateCollector.syncMenu. When
 * resumed, it calls syncMenu again with itself, passing null as the other argument.
 */
package app.catalog;

import kotlin.coroutines.Continuation;

public final class MenuSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MenuUpdateCollector owner;
    public Object result;
    public int stateBits;
    public final MenuUpdateCollector outer;

    public MenuSyncContinuation(MenuUpdateCollector outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.syncMenu(null, this);
    }
}
