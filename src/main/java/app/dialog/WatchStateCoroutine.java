/*
 * Coroutine body that checks a state value once and, if the value is a CloseScreenEvent, hides the
 * software keyboard and then calls the dismiss callback. invoke builds a fresh copy through create
 * and runs it immediately. Nothing here subscribes to later changes, so the check happens only
 * when the body is started.
 */
package app.dialog;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.screen.events.CloseScreenEvent;
import app.screen.events.CloseScreenEventBase;

import kotlin.ResultKt;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WatchStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoftwareKeyboardController host;
    public final Function0 onDismiss;
    public final State stateFlow;

    public WatchStateCoroutine(SoftwareKeyboardController host, Function0 function0, State state, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.onDismiss = function0;
        this.stateFlow = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WatchStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WatchStateCoroutine(this.host, this.onDismiss, this.stateFlow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is cast to CloseScreenEventBase first, so a value of another type throws
        // ClassCastException. A null value passes the cast but fails the instanceof test, and then
        // nothing happens.
        if (((CloseScreenEventBase) this.stateFlow.getValue()) instanceof CloseScreenEvent) {
            SoftwareKeyboardController hostImpl = this.host;
            // The keyboard controller may be null; the dismiss callback still runs in that case,
            // after any hide.
            if (hostImpl != null) {
                hostImpl.hide();
            }
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
