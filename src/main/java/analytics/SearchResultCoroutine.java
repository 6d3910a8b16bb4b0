/*
 * Suspend lambda for a price-button click in a super group. It gathers the clicked item, its
 * title, the hat title and a group type, then launches add-to-cart analytics on the stored scope.
 * It returns the launched Job rather than Unit. create copies the event, state and handler into a
 * new instance with the scope in L$0, and invoke runs it once with Unit.
 */
package analytics;

import app.catalog.MenuItem;
import app.supergroup.OnPriceButtonClickEvent;
import app.supergroup.SuperGroupState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SearchResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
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

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The state and handler are passed on unchanged, so each copy reads the same objects when
        // it runs.
        SuperGroupState superGroupState = this.state;
        CatalogAnalyticsHandler catalogAnalyticsHandler = this.analyticsHandler;
        SearchResultCoroutine searchResultCoroutine = new SearchResultCoroutine(this.event, superGroupState, catalogAnalyticsHandler, continuation);
        searchResultCoroutine.L$0 = obj;
        return searchResultCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((SearchResultCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        OnPriceButtonClickEvent onPriceButtonClickEvent = this.event;
        MenuItem menuItem2 = onPriceButtonClickEvent.getItem();
        String title = onPriceButtonClickEvent.getTitle();
        SuperGroupState superGroupState = this.state;
        // getHat() is dereferenced without a check, so a null hat throws NullPointerException
        // here. The hat title becomes the last analytics argument.
        String hatName = superGroupState.getHat().getTitle();
        String groupType = superGroupState.getGroupType();
        // When the state has no group type, the group type from the handler's open params is used
        // instead.
        if (groupType == null) {
            groupType = this.analyticsHandler.getOpenParams().getGroupType();
        }
        // The flag is false, and no separate cart add is sent. Example: if the state's group type
        // is null and the open params hold one, the open-params value is what gets reported.
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.catalog.flow.AddToCartAnalytics(false, groupType, menuItem2, title, hatName));
    }
}
