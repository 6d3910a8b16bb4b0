/*
 * Coroutine body that, when started in a CoroutineScope, tells the RegistrationViewModel the
 * screen opened by sending a ScreenOpenedEvent that carries a new OpenWelcomeBonusesEffect, and
 * completes without suspending.
 */
package app.flows;

import kotlin.ResultKt;

import app.bonus.flow.OpenWelcomeBonusesEffect;
import app.bonus.flow.RegistrationViewModel;
import app.bonus.flow.ScreenOpenedEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class EmitSimpleFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RegistrationViewModel emitter;

    public EmitSimpleFlow(RegistrationViewModel emitter, Continuation continuation) {
        super(2, continuation);
        this.emitter = emitter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitSimpleFlow(this.emitter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the continuation and runs it at once, with Unit as the resume
        // value.
        return ((EmitSimpleFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the view model is called.
        ResultKt.throwOnFailure(obj);
        this.emitter.onScreenOpened(new ScreenOpenedEvent(new OpenWelcomeBonusesEffect()));
        return Unit.INSTANCE;
    }
}
