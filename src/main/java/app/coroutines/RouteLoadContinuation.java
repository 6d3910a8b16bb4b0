/*
 * Continuation for HistoryFetcher.fetchList. It records the resumed value, flags label with the
 * sign bit, and calls fetchList again with itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RouteLoadContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final HistoryFetcher owner;
    
    public RouteLoadContinuation(final HistoryFetcher fetcher, final Continuation completion) {
        super(completion);
        this.owner = fetcher;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // The two leading arguments are null; the resume point travels in this continuation.
        return this.owner.fetchList(null, null, (Continuation)this);
    }
}
