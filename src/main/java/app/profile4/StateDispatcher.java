/*
 * A coroutine body that reads the current NavigationEvent from a Compose State and calls one of
 * six callbacks depending on the event's type. Addresses map to onFirst, bonuses to onSecond,
 * orders to onThird, payment methods to onFourth, profile edit to onFifth and close to onSixth.
 * For each coroutine, create makes a fresh instance that shares the same callbacks and State, and
 * invoke runs it at once without suspending.
 */
package app.profile4;

import app.navigation4.CloseScreenEvent;
import app.navigation4.NavigationEvent;
import app.navigation4.OpenAddressesListEvent;
import app.navigation4.OpenBonusesEvent;
import app.navigation4.OpenOrdersEvent;
import app.navigation4.OpenPaymentMethodsEvent;
import app.navigation4.OpenProfileEditEvent;

import kotlin.ResultKt;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateDispatcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onFifth;
    public final Function0 onFirst;
    public final Function0 onFourth;
    public final Function0 onSecond;
    public final Function0 onSixth;
    public final Function0 onThird;
    public final State stateFlow;

    /**
     * The parameter order sets which callback serves which event, so swapping arguments here
     * reroutes navigation.
     */
    public StateDispatcher(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, State stateFlow, Continuation continuation) {
        super(2, continuation);
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.onFourth = function04;
        this.onFifth = function05;
        this.onSixth = function06;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance gets the same callback and State references, so every run reads
        // whatever the State holds at that moment.
        return new StateDispatcher(this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateDispatcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A value that is not a NavigationEvent throws ClassCastException here. A null passes the
        // cast but matches no branch below.
        NavigationEvent navigationEvent = (NavigationEvent) this.stateFlow.getValue();
        // The checks run in order and stop at the first match, so at most one callback fires. An
        // event of any other type triggers nothing.
        if (navigationEvent instanceof OpenAddressesListEvent) {
            this.onFirst.invoke();
        } else if (navigationEvent instanceof OpenBonusesEvent) {
            this.onSecond.invoke();
        } else if (navigationEvent instanceof OpenOrdersEvent) {
            this.onThird.invoke();
        } else if (navigationEvent instanceof OpenPaymentMethodsEvent) {
            this.onFourth.invoke();
        } else if (navigationEvent instanceof OpenProfileEditEvent) {
            this.onFifth.invoke();
        } else if (navigationEvent instanceof CloseScreenEvent) {
            this.onSixth.invoke();
        }
        return Unit.INSTANCE;
    }
}
