package app.network;

import app.coroutines.util.ChannelUtils;
import app.http.plugins.RetryableException;

import errors.RetryPolicy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedFlowContinuation extends ContinuationImpl {
    /**
     * L$0 and L$1 hold the exception and retry policy across a suspension.
     */
    public RetryableException L$0;
    public RetryPolicy L$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption so the collect call reuses this state.
        this.label |= Integer.MIN_VALUE;
        return ChannelUtils.collect(null, null, this);
    }

    protected ScopedFlowContinuation() {
        super(null);
    }
}
