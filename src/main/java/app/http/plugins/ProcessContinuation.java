/*
 * Keeps the suspended state of CallValidation.validateResponse. It saves the response and an
 * iterator across suspension points and re-enters the call when resumed.
 */
package app.http.plugins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.statement.HttpResponse;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends ContinuationImpl {
    public HttpResponse L$0;
    public Iterator L$1;
    /* synthetic */ public Object result;
    public int label;
    public final /* synthetic */ CallValidation this$0;

    public ProcessContinuation(CallValidation callValidation, Continuation continuation) {
        super(continuation);
        this.this$0 = callValidation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only null and this object are passed, so the response and the position in the loop come
        // back from L$0, L$1 and label.
        return CallValidation.validateResponse(this.this$0, null, this);
    }
}
