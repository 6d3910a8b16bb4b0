/*
 * Keeps the label and last result for SwitchSuspendFunction.invoke. On resume, invokeSuspend
 * stores the result, sets the sign bit of label, and calls invoke again with a null argument.
 */
package app.appliances;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.store.dispatch.SwitchSuspendFunction;

public final class PaymentStepContinuation
    extends ContinuationImpl {
    public PaymentStepContinuation(SwitchSuspendFunction owner,
        Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    /**
     * 所属对象。
     */
    public final SwitchSuspendFunction owner;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;

        return owner.invoke(null, this);
    }
}
