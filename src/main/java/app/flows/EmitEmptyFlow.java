/*
 * Runs as a coroutine body with a CoroutineScope receiver and reports a screen opening to the
 * RegistrationViewModel by passing it a ScreenOpenedEvent that wraps a new
 * OpenPromocodeFailEffect. It finishes in one step without suspending.
 */
package app.flows;

import kotlin.ResultKt;

import app.bonus.flow.OpenPromocodeFailEffect;
import app.bonus.flow.RegistrationViewModel;
import app.bonus.flow.ScreenOpenedEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class EmitEmptyFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RegistrationViewModel emitter;

    public EmitEmptyFlow(RegistrationViewModel emitter, Continuation continuation) {
        super(2, continuation);
        this.emitter = emitter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitEmptyFlow(this.emitter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((EmitEmptyFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed into the body is a failed Result, so no event is sent
        // after an error.
        ResultKt.throwOnFailure(obj);
        this.emitter.onScreenOpened(new ScreenOpenedEvent(new OpenPromocodeFailEffect()));
        return Unit.INSTANCE;
    }
}
