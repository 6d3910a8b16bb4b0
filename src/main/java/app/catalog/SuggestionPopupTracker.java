/*
 * Coroutine body that logs a suggestion_popup event to the primary tracker and then the secondary
 * tracker when the observed flag is true. When the flag is false it does nothing. create copies
 * the observed state into a new instance bound to the new continuation, and invoke runs that
 * instance with Unit.
 */
package app.catalog;

import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuggestionPopupTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState popupVisible;

    public SuggestionPopupTracker(MutableState observableValue, Continuation continuation) {
        super(2, continuation);
        this.popupVisible = observableValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuggestionPopupTracker(this.popupVisible, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SuggestionPopupTracker) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is unboxed as a Boolean, so the state must hold a non-null Boolean. Null
        // throws NullPointerException and any other type throws ClassCastException.
        if ((Boolean) this.popupVisible.getValue()) {
            for (AnalyticsTracker analyticsTracker : new AnalyticsTracker[]{AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth}) {
                analyticsTracker.track("suggestion_popup");
            }
        }
        return Unit.INSTANCE;
    }
}
