/*
 * Suspend lambda that records a tap in the recommendations pop-up. When run, it passes the click's
 * position and id to trackRecommendationPopup and returns Unit. Unlike the other search lambdas,
 * it keeps no scope field and launches nothing.
 */
package analytics;

import app.supergroup.RecommendationsPopUpClick;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SearchSubmitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final RecommendationsPopUpClick request;


    public SearchSubmitCoroutine(RecommendationsPopUpClick recommendationsPopUpClick, Continuation continuation) {
        super(2, continuation);
        this.request = recommendationsPopUpClick;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only the click request is copied into the new instance.
        return new SearchSubmitCoroutine(this.request, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((SearchSubmitCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the request is read.
        kotlin.ResultKt.throwOnFailure(obj);
        RecommendationsPopUpClick recommendationsPopUpClick = this.request;
        String str = recommendationsPopUpClick.getId();
        // Position goes first and id second, the reverse of the order in which they are read.
        RecommendationPopupAnalyticsKt.trackRecommendationPopup(recommendationsPopUpClick.getPosition(), str);
        return Unit.INSTANCE;
    }
}
