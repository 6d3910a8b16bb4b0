/*
 * Coroutine body that reads a Boolean state once and calls the onTrue callback if the value is
 * true. invoke builds a fresh copy through create, bound to the new continuation, and runs it
 * straight away. It returns Unit and does not keep watching the state afterwards.
 */
package app.flags;

import kotlin.ResultKt;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ObserveFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State flag;
    public final Function0 onTrue;

    public ObserveFlagCoroutine(Function0 function0, State state, Continuation continuation) {
        super(2, continuation);
        this.onTrue = function0;
        this.flag = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveFlagCoroutine(this.onTrue, this.flag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is cast and unboxed, so a null or non-Boolean value throws instead of being
        // treated as false.
        if (((Boolean) this.flag.getValue()).booleanValue()) {
            this.onTrue.invoke();
        }
        return Unit.INSTANCE;
    }
}
