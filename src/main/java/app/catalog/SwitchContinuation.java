/*
 * Continuation that keeps the resume value and state flags of SwitchSuspendFunction.invoke. When
 * resumed, it calls invoke again with itself, passing null as the other argument.
 */
package app.catalog;

import app.store.dispatch.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;

public final class SwitchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final SwitchSuspendFunction outer;

    public SwitchContinuation(SwitchSuspendFunction outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.invoke(null, this);
    }
}
