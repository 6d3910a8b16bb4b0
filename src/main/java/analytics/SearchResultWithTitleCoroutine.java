/*
 * Suspend lambda for a recommendation price click in a super group. It reads the clicked item, its
 * title and a group type, then launches add-to-cart analytics on the stored scope and returns that
 * Job. create makes a new instance with the same event, state and handler and puts the scope in
 * L$0. invoke then runs invokeSuspend once with Unit; there is no suspension point.
 */
package analytics;

import app.catalog.MenuItem;
import app.supergroup.OnRecommendationPriceClickEvent;
import app.supergroup.SuperGroupState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SearchResultWithTitleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final OnRecommendationPriceClickEvent event;
    public final SuperGroupState state;
    public final CatalogAnalyticsHandler analyticsHandler;


    public SearchResultWithTitleCoroutine(OnRecommendationPriceClickEvent onRecommendationPriceClickEvent, SuperGroupState superGroupState, CatalogAnalyticsHandler catalogAnalyticsHandler, Continuation continuation) {
        super(2, continuation);
        this.event = onRecommendationPriceClickEvent;
        this.state = superGroupState;
        this.analyticsHandler = catalogAnalyticsHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuperGroupState superGroupState = this.state;
        CatalogAnalyticsHandler catalogAnalyticsHandler = this.analyticsHandler;
        // Each invocation gets its own instance, so the scope in L$0 is never shared between runs.
        SearchResultWithTitleCoroutine searchResultWithTitleCoroutine = new SearchResultWithTitleCoroutine(this.event, superGroupState, catalogAnalyticsHandler, continuation);
        searchResultWithTitleCoroutine.L$0 = obj;
        return searchResultWithTitleCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((SearchResultWithTitleCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the scope or event is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        OnRecommendationPriceClickEvent onRecommendationPriceClickEvent = this.event;
        MenuItem menuItem2 = onRecommendationPriceClickEvent.getItem();
        String str = onRecommendationPriceClickEvent.getTitle();
        String groupType = this.state.getGroupType();
        // When the state has no group type, the group type from the handler's open params is used
        // instead.
        if (groupType == null) {
            groupType = this.analyticsHandler.getOpenParams().getGroupType();
        }
        // The flag is true, and the event title is passed twice: as the title and in the last
        // slot, which the price-button variant fills with the hat title. No cart add is sent from
        // here.
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.catalog.flow.AddToCartAnalytics(true, groupType, menuItem2, str, str));
    }
}
