/*
 * Coroutine body that passes one fixed boolean to a stored callback and then finishes. create
 * copies the callback and flag into a fresh instance bound to the new continuation. invoke builds
 * that instance and runs invokeSuspend directly with Unit. invokeSuspend rethrows a failed resume
 * result before calling the callback, so the callback runs only on a successful resume.
 */
package app.catalog;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Function1 callback;

    public BooleanInvoker(Function1 callback, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BooleanInvoker(this.callback, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to CoroutineScope even though create does not use it, so
        // callers must pass a scope or null.
        return ((BooleanInvoker) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is boxed because Function1 takes an Object argument.
        this.callback.invoke(Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
