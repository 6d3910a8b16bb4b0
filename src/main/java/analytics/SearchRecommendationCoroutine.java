/*
 * Suspend lambda for a price-button click in search. When run, it launches add-to-cart analytics
 * for the clicked item and then sends the cart add by item id. create copies the event, search
 * state, handler and query into a new instance and stores the scope in L$0. invoke calls create
 * and then invokeSuspend with Unit, which completes without suspending.
 */
package analytics;

import app.search.event.OnPriceButtonClicked;
import app.search.event.SearchState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SearchRecommendationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final OnPriceButtonClicked event;
    public final SearchState state;
    public final SearchAnalyticsHandler analyticsHandler;
    public final String searchQuery;


    public SearchRecommendationCoroutine(OnPriceButtonClicked onPriceButtonClicked, SearchState searchState, SearchAnalyticsHandler searchAnalyticsHandler, String str, Continuation continuation) {
        super(2, continuation);
        this.event = onPriceButtonClicked;
        this.state = searchState;
        this.analyticsHandler = searchAnalyticsHandler;
        this.searchQuery = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All four captured values are carried into the copy, so every run reports the same event,
        // state, handler and query.
        SearchRecommendationCoroutine searchRecommendationCoroutine = new SearchRecommendationCoroutine(this.event, this.state, this.analyticsHandler, this.searchQuery, continuation);
        searchRecommendationCoroutine.L$0 = obj;
        return searchRecommendationCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((SearchRecommendationCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        OnPriceButtonClicked onPriceButtonClicked = this.event;
        // The reported title is the event's title when the state has no info tile; otherwise it is
        // the handler's random_recommendation string resource. For example, with an info tile
        // present the event title is not sent. The flag is false and the search query goes last.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.catalog.flow.AddToCartAnalytics(false, "search", onPriceButtonClicked.getItem(), this.state.getInfoTile() == null ? onPriceButtonClicked.getTitle() : this.analyticsHandler.getResourceProvider().getString(com.fastrunkitchen.R.string.random_recommendation), this.searchQuery));
        CartEvents.sendAddToCart(onPriceButtonClicked.getItem().getId());
        return Unit.INSTANCE;
    }
}
