/*
 * Coroutine body that reads the current NavigationEvent from a Compose State once and runs the one
 * callback matching its type. create copies all four callbacks and the state into a new instance
 * bound to the given continuation. invoke runs that instance immediately; the scope argument is
 * cast but otherwise unused. The body never suspends and returns Unit.
 */
package app.mainscreen;

import app.navigation3.NavigationEvent;
import app.navigation3.OpenAddressesEvent;
import app.navigation3.OpenChatEvent;
import app.navigation3.OpenProfileEvent;
import app.navigation3.OpenRegistrationEvent;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusDispatchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State statusFlow;
    public final Function0 onIdle;
    public final Function0 onLoading;
    public final Function0 onSuccess;
    public final Function0 onError;

    public StatusDispatchCollector(Function0 onIdle, Function0 onLoading, Function0 onSuccess, Function0 onError, State statusFlow, Continuation continuation) {
        super(2, continuation);
        this.onIdle = onIdle;
        this.onLoading = onLoading;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.statusFlow = statusFlow;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new StatusDispatchCollector(this.onIdle, this.onLoading, this.onSuccess, this.onError, this.statusFlow, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((StatusDispatchCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any callback can run.
        ResultKt.throwOnFailure(obj);
        // The value is sampled once per run, so later changes to the state are not seen; a
        // non-null value that is not a NavigationEvent fails this cast.
        NavigationEvent navigationEvent = (NavigationEvent) this.statusFlow.getValue();
        // Mapping by type: OpenAddressesEvent runs onIdle, OpenChatEvent runs onLoading,
        // OpenProfileEvent runs onSuccess and OpenRegistrationEvent runs onError; null or any
        // other event runs nothing.
        if (navigationEvent instanceof OpenAddressesEvent) {
            this.onIdle.invoke();
        } else if (navigationEvent instanceof OpenChatEvent) {
            this.onLoading.invoke();
        } else if (navigationEvent instanceof OpenProfileEvent) {
            this.onSuccess.invoke();
        } else if (navigationEvent instanceof OpenRegistrationEvent) {
            this.onError.invoke();
        }
        return Unit.INSTANCE;
    }
}
