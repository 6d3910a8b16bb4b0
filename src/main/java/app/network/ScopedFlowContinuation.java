/*
 * Resume state for RetryKt.retry, saving a ResponseException and an EventSender across a
 * suspension and calling retry with itself on resume.
 */
package app.network;

import shared.RetryKt;
import io.ktor.client.plugins.ResponseException;

import events.EventSender;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedFlowContinuation extends ContinuationImpl {
    public ResponseException L$0;
    public EventSender L$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RetryKt.retry(null, null, this);
    }

    protected ScopedFlowContinuation() {
        // Created with no completion continuation attached.
        super(null);
    }
}
