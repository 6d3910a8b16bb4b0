/*
 * Sends the menu screen event held in a Compose State to the matching callback. Each run reads the
 * state value once and checks it against the known event classes, then calls one handler. Open
 * dish and recommendation events go to onResult, back goes to onRetry, and close goes to onCancel
 * and sometimes onLink. Scroll launches a PageSelectJob, count goes to onCount, and link goes to
 * onEvent. invoke builds a fresh instance through create with the same captured callbacks and runs
 * the body, which has no suspension point and returns Unit.
 */
package app.catalog.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import menu.BackEvent;
import menu.CloseEvent;
import menu.MenuScreenEvent;
import menu.OpenDishEvent;
import menu.OpenRecommendationDishEvent;
import menu.ScrollToItemEvent;
import menu.ShowCountEvent;
import menu.ShowLinkEvent;

import app.catalog.MenuItem;
import app.pager.PageSelectJob;
import app.pager.SelectionConfig;

public final class EventDispatchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onCancel;
    public final SelectionConfig launcher;
    public final Function1 onLink;
    public final Function4 onResult;
    public final Function1 onCount;
    public final Function0 onRetry;
    public final Function2 onEvent;
    public final String fallbackTitle;
    public final androidx.compose.runtime.State stateFlow;

    /**
     * The constructor's argument order differs from its field order. The first Function0 becomes
     * onRetry and the second becomes onCancel. The first Function1 becomes onLink and the second
     * becomes onCount.
     */
    public EventDispatchCoroutine(Function0 function0, Function4 function4, String str, Function0 function02, Function1 function1, SelectionConfig selectionConfig, Function1 function12, Function2 function2, androidx.compose.runtime.State compositionState, Continuation continuation) {
        super(2, continuation);
        this.onRetry = function0;
        this.onResult = function4;
        this.fallbackTitle = str;
        this.onCancel = function02;
        this.onLink = function1;
        this.launcher = selectionConfig;
        this.onCount = function12;
        this.onEvent = function2;
        this.stateFlow = compositionState;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new EventDispatchCoroutine(this.onRetry, this.onResult, this.fallbackTitle, this.onCancel, this.onLink, this.launcher, this.onCount, this.onEvent, this.stateFlow, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((EventDispatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // A null event, or one of an unlisted type, matches no branch, so no callback is called.
        MenuScreenEvent menuScreenEvent = (MenuScreenEvent) this.stateFlow.getValue();
        if (menuScreenEvent instanceof OpenDishEvent) {
            OpenDishEvent openDishEvent = (OpenDishEvent) menuScreenEvent;
            this.onResult.invoke(openDishEvent.id, openDishEvent.title, openDishEvent.groupType, openDishEvent.subtitle);
        } else if (menuScreenEvent instanceof BackEvent) {
            this.onRetry.invoke();
        } else if (menuScreenEvent instanceof OpenRecommendationDishEvent) {
            String str = ((OpenRecommendationDishEvent) menuScreenEvent).item.getProductId();
            MenuItem menuItem2 = ((OpenRecommendationDishEvent) menuScreenEvent).item;
            Function4 function4 = this.onResult;
            String str2 = menuItem2.getRecommendationsTitle();
            // Example: if getRecommendationsTitle() returns null, onResult gets the product id,
            // null, "recommendation" and fallbackTitle.
            if (str2 == null) {
                str2 = this.fallbackTitle;
            }
            function4.invoke(str, null, "recommendation", str2);
        } else if (menuScreenEvent instanceof CloseEvent) {
            // onCancel runs before onLink, and onLink is skipped when the close event has no link.
            this.onCancel.invoke();
            String str3 = ((CloseEvent) menuScreenEvent).link;
            if (str3 != null) {
                this.onLink.invoke(str3);
            }
        } else if (menuScreenEvent instanceof ScrollToItemEvent) {
            int i = ((ScrollToItemEvent) menuScreenEvent).position;
            SelectionConfig config = this.launcher;
            // The page selection runs as a separate coroutine in config.source, so this body
            // returns without waiting for the scroll to finish.
            BuildersKt.launch(config.source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageSelectJob(config.action, config.state, i, true, 0, config.flag, null));
        } else if (menuScreenEvent instanceof ShowCountEvent) {
            // The count is boxed for the generic Function1 call.
            this.onCount.invoke(new Integer(((ShowCountEvent) menuScreenEvent).count));
        } else if (menuScreenEvent != null && (menuScreenEvent instanceof ShowLinkEvent)) {
            ShowLinkEvent showLinkEvent = (ShowLinkEvent) menuScreenEvent;
            this.onEvent.invoke(showLinkEvent.title, showLinkEvent.url);
        }
        return Unit.INSTANCE;
    }
}
