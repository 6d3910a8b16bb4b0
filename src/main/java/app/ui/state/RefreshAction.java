package app.ui.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import z1.k_2;

/**
 * Runs controller.a() once and completes without suspending.
 */
public final class RefreshAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final k_2 controller;

    public RefreshAction(k_2 controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAction(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast and is never stored, so each call gets a fresh instance.
        return ((RefreshAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        dh.p_2.b(result);
        this.controller.a();
        return Unit.a;
    }
}
