/*
 * Keeps the suspended state of CallValidation.processException. It holds a Throwable, a request
 * and an iterator in its L$ fields across suspension points, and it re-enters that call when
 * resumed.
 */
package app.http.plugins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import httpclient.BuiltRequest;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ExecuteContinuation extends ContinuationImpl {
    public Throwable L$0;
    public BuiltRequest L$1;
    public Iterator L$2;
    /* synthetic */ public Object result;
    public int label;
    public final /* synthetic */ CallValidation this$0;

    public ExecuteContinuation(CallValidation callValidation, Continuation continuation) {
        super(continuation);
        this.this$0 = callValidation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This sets the sign bit of label while leaving the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        // Only nulls and this object are passed, so any state the call needs must come from these
        // fields and label.
        return CallValidation.processException(this.this$0, null, null, this);
    }
}
