/*
 * Holds the suspended state of SwitchSuspendFunction.invoke. Each resumption saves the incoming
 * value in result, flags label, and calls invoke again with null as the first argument and this
 * frame.
 */
package app.delivery;

import app.store.dispatch.SwitchSuspendFunction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {
    public final SwitchSuspendFunction owner;
    public Object result;
    public int label;

    public InvokeContinuation(SwitchSuspendFunction switchSuspendFunction, Continuation continuation) {
        super(continuation);
        this.owner = switchSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so label 3 turns into 0x80000003 with the low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
