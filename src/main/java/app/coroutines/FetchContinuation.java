/*
 * Continuation for ReportUseCase.sendReport. On resumption it records the value, flags label, and
 * re-enters sendReport with itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final ReportUseCase owner;
    
    public FetchContinuation(final ReportUseCase useCase, final Continuation completion) {
        super(completion);
        this.owner = useCase;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // The two leading arguments go in as null; the state needed to resume is carried by this
        // continuation.
        return this.owner.sendReport(null, null, (Continuation)this);
    }
}
