/*
 * Coroutine body that logs a catalog_viewed event to the primary tracker and then the secondary
 * tracker, but only when the observed lifecycle event is ON_RESUME. Any other event, or null, logs
 * nothing. create copies the observed state into a new instance bound to the new continuation, and
 * invoke runs that instance with Unit.
 */
package app.catalog;

import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;
import androidx.lifecycle.Lifecycle;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CatalogViewedTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState lifecycleState;

    public CatalogViewedTracker(MutableState observableValue, Continuation continuation) {
        super(2, continuation);
        this.lifecycleState = observableValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CatalogViewedTracker(this.lifecycleState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CatalogViewedTracker) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is cast to Lifecycle.Event, so the state must hold an event or null. Any other
        // type throws ClassCastException.
        if (((Lifecycle.Event) this.lifecycleState.getValue()) == Lifecycle.Event.ON_RESUME) {
            for (AnalyticsTracker analyticsTracker : new AnalyticsTracker[]{AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth}) {
                analyticsTracker.track("catalog_viewed");
            }
        }
        return Unit.INSTANCE;
    }
}
