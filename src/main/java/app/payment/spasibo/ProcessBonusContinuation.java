/*
 * Keeps the state of BonusProcessor.fetchSuperGroups across suspensions; the resume value lands in
 * input, then fetchSuperGroups is called again with this object.
 */
package app.payment.spasibo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProcessBonusContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public Object result;
    public final BonusProcessor this$0;

    public ProcessBonusContinuation(BonusProcessor bonusProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = bonusProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit in label lets fetchSuperGroups tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSuperGroups(null, null, this);
    }
}
