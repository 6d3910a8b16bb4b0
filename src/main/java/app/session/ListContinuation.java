/*
 * Continuation through which PaymentsViewModel.loadReasons resumes after suspending. On resume it
 * keeps the delivered value in result, flags resumeLabel and calls loadReasons again with the
 * owner, null and this object. pending is never set inside this class.
 */
package app.session;

import app.payment.Payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ListContinuation extends ContinuationImpl {
    public final PaymentsViewModel owner;
    public Payment pending;
    public int resumeLabel;
    public Object result;

    public ListContinuation(PaymentsViewModel deletionReasonsResponseDto, Continuation continuation) {
        super(continuation);
        this.owner = deletionReasonsResponseDto;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        return PaymentsViewModel.loadReasons(this.owner, null, this);
    }
}
