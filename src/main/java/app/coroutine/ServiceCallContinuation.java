package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended TordeLixPrefetcher.prefetch call; resuming re-enters prefetch with
 * this same object.
 */
public final class ServiceCallContinuation extends ContinuationImpl {
    public final TordeLixPrefetcher owner;
    public int label;
    public Object result;

    public ServiceCallContinuation(TordeLixPrefetcher tordeLixPrefetcher, Continuation continuation) {
        super(continuation);
        this.owner = tordeLixPrefetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets prefetch tell a resume apart from a fresh call and reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.prefetch(this);
    }
}
