/*
 * Coroutine body that records a promo code in the bonuses view model's state and then restarts
 * that view model's single promo-message job. create stores the incoming CoroutineScope in L$0,
 * and invokeSuspend later launches the new job in that scope, so the job becomes a child of
 * whichever scope invoked this body. The view model's job field is shared state: each run cancels
 * the previous job before replacing it.
 */
package app.bonuses2;

import app.navigation2.RouteArgReader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PromocodeLaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $promoCode;
    /**
     * Set only by create and read back as the CoroutineScope in invokeSuspend.
     */
    public Object L$0;
    public final BonusesViewModel this$0;

    public PromocodeLaunchAction(BonusesViewModel bonusesViewModel, String promoCode, Continuation continuation) {
        super(2, continuation);
        this.this$0 = bonusesViewModel;
        this.$promoCode = promoCode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PromocodeLaunchAction promocodeLaunchAction = new PromocodeLaunchAction(this.this$0, this.$promoCode, continuation);
        promocodeLaunchAction.L$0 = obj;
        return promocodeLaunchAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PromocodeLaunchAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The promo code and 7 go to RouteArgReader, which updateState applies as a state
        // transform before any job handling.
        RouteArgReader routeArgReader = new RouteArgReader(this.$promoCode, 7);
        int stateVersion = BonusesViewModel.STATE_VERSION;
        BonusesViewModel bonusesViewModel = this.this$0;
        bonusesViewModel.updateState((Function1) routeArgReader);
        Job job = bonusesViewModel.job;
        // The job is null on the first run, so there is nothing to cancel; after that, cancelling
        // first means two quick calls leave only the second message job running.
        if (job != null) {
            job.cancel(null);
        }
        bonusesViewModel.job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new DelayedPromoMessage(bonusesViewModel, this.$promoCode).invoke(continuation));
        return Unit.INSTANCE;
    }
}
