/*
 * Coroutine check on a User. create puts the argument into value on a new instance, invoke casts
 * it to User and runs that instance straight away, and invokeSuspend returns without suspending.
 */
package app.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.rewards.User;

public final class IsLoadedAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public IsLoadedAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsLoadedAction action = new IsLoadedAction(continuation);
        // Every call gets its own instance, so the user stored in value belongs to that call
        // alone.
        action.value = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IsLoadedAction) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Boxed to Boolean: true when a user was given and false for null.
        return (this.value != null);
    }
}
