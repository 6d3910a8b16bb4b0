/*
 * Coroutine predicate on a User. create stores the argument in value on a new instance, invoke
 * casts it to User and runs that instance at once, and invokeSuspend answers without suspending.
 */
package app.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.rewards.User;

public final class HasValueAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public HasValueAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HasValueAction action = new HasValueAction(continuation);
        // A fresh instance for each call keeps each captured user separate from those of other
        // invocations.
        action.value = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HasValueAction) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Boxed to Boolean: true for any user and false when null was passed.
        return (this.value != null);
    }
}
