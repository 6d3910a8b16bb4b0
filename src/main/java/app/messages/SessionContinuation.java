/*
 * Keeps the state of a paused SwitchSuspendFunction invoke call. On resume it stores the result,
 * flags the label and calls invoke again with a null first argument and itself as continuation,
 * which hands the flagged label back.
 */
package app.messages;

import kotlin.coroutines.Continuation;

import app.store.dispatch.SwitchSuspendFunction;

public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SwitchSuspendFunction switchFunction;
    public Object result;
    public int label;

    public SessionContinuation(SwitchSuspendFunction switchFunction, Continuation continuation) {
        super(continuation);
        this.switchFunction = switchFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.switchFunction.invoke(null, this);
    }
}
