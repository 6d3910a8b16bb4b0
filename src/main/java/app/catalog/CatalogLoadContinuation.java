/*
 * Continuation that holds the local state of CatalogViewModel.sendExposureEvents across
 * suspensions, namely the key, payload, tracker and iterator. When resumed, it re-enters that
 * method with itself.
 */
package app.catalog;

import analytics2.AnalyticsTracker;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class CatalogLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Serializable payload;
    public CatalogViewModel owner;
    public AnalyticsTracker analytics;
    public Iterator iterator;
    public Object result;
    public int stateBits;
    public final CatalogViewModel outer;

    public CatalogLoadContinuation(CatalogViewModel catalogViewModel, Continuation continuation) {
        super(continuation);
        this.outer = catalogViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is kept in result so sendExposureEvents can read it when it continues.
        this.result = obj;
        // flag the state machine as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.sendExposureEvents(this);
    }
}
