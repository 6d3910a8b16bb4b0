/*
 * Suspend lambda for a recommendation price click in search. When run on a coroutine scope, it
 * launches add-to-cart analytics for the clicked item and then sends the cart add for that item's
 * id. invoke builds a fresh copy through create, which stores the scope in L$0, and then runs
 * invokeSuspend once with Unit. The body has no suspension point, so it finishes in that single
 * call.
 */
package analytics;

import app.search.event.OnRecommendationPriceClicked;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SearchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final OnRecommendationPriceClicked event;


    public SearchCoroutine(OnRecommendationPriceClicked onRecommendationPriceClicked, Continuation continuation) {
        super(2, continuation);
        this.event = onRecommendationPriceClicked;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is made per invocation, so the scope stored in L$0 belongs to that run
        // alone.
        SearchCoroutine searchCoroutine = new SearchCoroutine(this.event, continuation);
        searchCoroutine.L$0 = obj;
        return searchCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((SearchCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any scope or event is read.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        OnRecommendationPriceClicked onRecommendationPriceClicked = this.event;
        // The flag is true and the last argument is null here. The launched job is not awaited, so
        // sendAddToCart runs right after the job is started.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.catalog.flow.AddToCartAnalytics(true, "search", onRecommendationPriceClicked.getItem(), onRecommendationPriceClicked.getTitle(), null));
        CartEvents.sendAddToCart(onRecommendationPriceClicked.getItem().getId());
        return Unit.INSTANCE;
    }
}
