/*
 * suspend lambda that clears the loading flag on a FakeDoorQuestion and then acts on the current
 * value of a Compose State. Most effect types map to a navigate call with a fixed route,
 * OpenMenuEffect runs the onComplete callback, and OpenPhoneEffect does nothing. Each run reads
 * the state once and finishes without suspending
 */
package app.bonus.flow;

import androidx.compose.runtime.State;
import control.FakeDoorQuestion;
import androidx.navigation.NavHostController;
import androidx.navigation.NavController;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromoStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController analytics;
    public final FakeDoorQuestion eventSink;
    public final State promoState;
    public final Function0 onComplete;
    
    public PromoStateCollector(FakeDoorQuestion eventSink, NavHostController analytics, Function0 onComplete, State promoState, Continuation continuation){
        super(2, continuation);
        this.eventSink = eventSink;
        this.analytics = analytics;
        this.onComplete = onComplete;
        this.promoState = promoState;
    }
    
    @Override
    public Continuation create(Object value, Continuation continuation) {
        // fields are passed in the constructor's order, eventSink, analytics, onComplete,
        // promoState, not the declaration order; keep both aligned when editing either
        return new PromoStateCollector(this.eventSink, this.analytics, this.onComplete, this.promoState, continuation);
    }
    
    public Object invoke(Object scope, Object continuation) {
        return ((PromoStateCollector) this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // loading is switched off before dispatch, so it is cleared even when no branch matches
        this.eventSink.setLoading(false);
        // read once per run; a null or an effect type not listed below falls through every branch
        // and nothing else happens. For example an OpenPromocodeFailEffect navigates to
        // welcome_bonus_fail
        Object effect = this.promoState.getValue();
        if((effect instanceof OpenCodeEffect)) {
            this.analytics.navigate("code");
        }
        else if((effect instanceof OpenMenuEffect)) {
            this.onComplete.invoke();
        }
        else if((effect instanceof OpenNewAddressEffect)) {
            this.analytics.navigate("new_address");
        }
        else if((effect instanceof OpenPhoneEffect)) {
            // the phone screen is already shown
        }
        else if((effect instanceof OpenPromocodeFailEffect)) {
            this.analytics.navigate("welcome_bonus_fail");
        }
        else if((effect instanceof OpenPromocodeSuccessEffect)) {
            this.analytics.navigate("welcome_bonus_success");
        }
        else if((effect instanceof OpenWelcomeBonusesEffect)) {
            this.analytics.navigate("welcome_bonus_start");
        }
        
        return Unit.INSTANCE;
    }
}
