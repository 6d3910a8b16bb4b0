/*
 * Resume state for RecommendationsLoader.loadRecommendations. It saves the loader, a collection,
 * its iterator and the current MenuItem2, so a loop over items can continue after a suspension.
 */
package app.menu.recommendations;

import app.model.MenuItem2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectContinuation extends ContinuationImpl {
    public RecommendationsLoader L$0;
    public Collection L$1;
    public Iterator L$2;
    public MenuItem2 L$3;
    public Object result;
    public int label;
    public final RecommendationsLoader this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top-bit flag marks a resume; the call then re-enters loadRecommendations with
        // itself.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRecommendations(null, this);
    }

    public SelectContinuation(RecommendationsLoader loader, Continuation completion) {
        super(completion);
        this.this$0 = loader;
    }
}
