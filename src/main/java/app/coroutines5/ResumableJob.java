/*
 * Keeps the state of a suspended TipPayment.runSuspending call; invokeSuspend stores the resume
 * value and re-enters runSuspending with a null callback and this object.
 */
package app.coroutines5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Coroutine state of TipPayment.runSuspending, kept across suspension points

public final class ResumableJob extends ContinuationImpl {
    public final TipPayment owner;
    public Object result;
    public int label;

    public ResumableJob(TipPayment tipPayment, Continuation continuation) {
        super(continuation);
        this.owner = tipPayment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, leaving label's lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(null, this);
    }
}
