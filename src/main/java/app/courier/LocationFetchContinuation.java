/*
 * Holds the step and resume value of a suspended SwitchSuspendFunction.invoke run. On resume it
 * invokes its owner again, with a null first argument and itself as the continuation.
 */
package app.courier;

import app.store.dispatch.SwitchSuspendFunction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationFetchContinuation extends ContinuationImpl {
    public final SwitchSuspendFunction owner;
    public int label;
    public Object result;

    public LocationFetchContinuation(SwitchSuspendFunction switchSuspendFunction, Continuation continuation) {
        super(continuation);
        this.owner = switchSuspendFunction;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume with the sign bit while the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
