/*
 * Coroutine body that restarts the owner's pending job. It cancels any job held by
 * KitchenMathViewModel, launches a new DelayedLoadSuspend in the scope it receives and stores the
 * new job back on the owner. create keeps that scope in event, and invoke runs the body at once.
 * The body never suspends.
 */
package app.status;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class JobRestarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KitchenMathViewModel owner;
    public Object event;

    public JobRestarter(KitchenMathViewModel kitchenMathViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = kitchenMathViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        JobRestarter jobRestarter = new JobRestarter(this.owner, continuation);
        jobRestarter.event = obj;
        return jobRestarter;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((JobRestarter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.event;
        KitchenMathViewModel kitchenMathViewModel = this.owner;
        Job job = kitchenMathViewModel.getPendingJob();
        // Cancelling before launching leaves at most one job started here referenced by the owner;
        // cancellation is cooperative, so the old job may still finish a step after this point.
        if (job != null) {
            job.cancel(null);
        }
        // The empty context and default start make the new job inherit the scope's context and be
        // scheduled right away.
        kitchenMathViewModel.setPendingJob(BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedLoadSuspend(kitchenMathViewModel)));
        return Unit.INSTANCE;
    }
}
