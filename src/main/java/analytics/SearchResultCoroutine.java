package analytics;

import app.catalog.MenuItem2;
import app.supergroup.OnPriceButtonClickEvent;
import app.supergroup.SuperGroupState;

import kotlinx.coroutines.CoroutineScope;
import results.ResultSupport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SearchResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object L$0;
    public final OnPriceButtonClickEvent event;
    public final SuperGroupState state;
    public final CatalogAnalyticsHandler analyticsHandler;


    public SearchResultCoroutine(OnPriceButtonClickEvent onPriceButtonClickEvent, SuperGroupState superGroupState, CatalogAnalyticsHandler catalogAnalyticsHandler, Continuation continuation) {
        super(2, continuation);
        this.event = onPriceButtonClickEvent;
        this.state = superGroupState;
        this.analyticsHandler = catalogAnalyticsHandler;
    }

    /**
     * Copies the captured event, state and handler, and stores the scope in L$0 on the new
     * instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuperGroupState superGroupState = this.state;
        CatalogAnalyticsHandler catalogAnalyticsHandler = this.analyticsHandler;
        SearchResultCoroutine searchResultCoroutine = new SearchResultCoroutine(this.event, superGroupState, catalogAnalyticsHandler, continuation);
        searchResultCoroutine.L$0 = obj;
        return searchResultCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        // Every call builds a fresh instance and runs it once with Unit as its input.
        return ((SearchResultCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before any analytics call is made.
        ResultSupport.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        OnPriceButtonClickEvent onPriceButtonClickEvent = this.event;
        MenuItem2 menuItem2 = onPriceButtonClickEvent.item;
        String title = onPriceButtonClickEvent.title;
        SuperGroupState superGroupState = this.state;
        // superGroupState.hat must not be null, or this line throws.
        String hatName = superGroupState.hat.name;
        String groupType = superGroupState.groupType;
        // When the state has no group type, the source from the handler's open params is used
        // instead.
        if (groupType == null) {
            groupType = this.analyticsHandler.openParams.source;
        }
        // Returns the call's own result rather than Unit.
        return com.bumptech.glide.e_2.L0(coroutineScope, menuItem2, title, hatName, false, groupType);
    }
}
