/*
 * Continuation for HistoryFetcher.updateVote. On resumption it records the value, flags label, and
 * re-enters updateVote with itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RouteSaveContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final HistoryFetcher owner;
    
    public RouteSaveContinuation(final HistoryFetcher fetcher, final Continuation completion) {
        super(completion);
        this.owner = fetcher;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // Four nulls and false fill the ordinary parameters; the resumed call is handed this
        // object with its state.
        return this.owner.updateVote(null, null, null, null, false, (Continuation)this);
    }
}
