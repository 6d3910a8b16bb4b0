/*
 * Suspend lambda that reads a Compose State, converts its value to an int and hands that to a
 * one-argument callback, then finishes with Unit. It never suspends. create builds a new instance
 * bound to the given continuation, with the same callback and state. invoke runs that new instance
 * at once, with Unit as the result.
 */
package app.flow;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Passes the current int value of the state to the callback.
 */
public final class CollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;
    public final State flow;

    public CollectCoroutine(Function1 callback, State flow, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new CollectCoroutine(this.callback, this.flow, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CollectCoroutine coroutine = (CollectCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // The cast fails if the state holds something other than a Number. A Long or Double is
        // narrowed by intValue, so 2.7 gives 2.
        int tabIndex = ((Number) this.flow.getValue()).intValue();
        Integer boxedTabIndex = Integer.valueOf(tabIndex);
        this.callback.invoke(boxedTabIndex);
        return Unit.INSTANCE;
    }
}
