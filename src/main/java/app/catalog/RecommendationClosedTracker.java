/*
 * Coroutine body that records that a recommendation was closed. It flushes a recommendation_closed
 * event carrying the source product to the primary tracker and then the secondary tracker.
 * Afterwards it passes the source product and recommendation id to the view model's store review
 * tracker. Both strings are fixed at construction and copied unchanged into each instance made by
 * create.
 */
package app.catalog;

import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;
import analytics2.EventStore;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RecommendationClosedTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sourceProduct;
    public final CatalogViewModel viewModel;
    public final String recommendationId;

    public RecommendationClosedTracker(CatalogViewModel catalogViewModel, String sourceProduct, String recommendationId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = catalogViewModel;
        this.sourceProduct = sourceProduct;
        this.recommendationId = recommendationId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecommendationClosedTracker(this.viewModel, this.sourceProduct, this.recommendationId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RecommendationClosedTracker) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker[] trackers = new AnalyticsTracker[2];
        trackers[0] = AnalyticsHelper.primaryAuth;
        trackers[1] = AnalyticsHelper.secondaryAuth;
        // The loop bound of 2 matches the two-slot array above, so adding a tracker means changing
        // both.
        for (int i = 0; i < 2; i++) {
            // Only the source product goes into the event, and the return value of flushEvent is
            // not used.
            EventStore.flushEvent(trackers[i], "recommendation_closed", new Pair<>("source_product", this.sourceProduct));
        }
        // This runs after both flushes, and it is the only place the recommendation id is passed
        // on.
        this.viewModel.storeReviewTracker.trackRecommendationClosed(this.sourceProduct, this.recommendationId);
        return Unit.INSTANCE;
    }
}
