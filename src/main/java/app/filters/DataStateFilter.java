/*
 * Coroutine predicate that returns true only when the value it is given is an ActiveState. create
 * stores the argument in value on a fresh instance, and invoke passes the argument through create
 * before running invokeSuspend. Each call therefore checks its own argument, and nothing in it
 * suspends.
 */
package app.filters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import activity.ActiveState;

public final class DataStateFilter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public DataStateFilter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DataStateFilter dataStateFilter = new DataStateFilter(continuation);
        dataStateFilter.value = obj;
        return dataStateFilter;
    }

    @Override
    public final Object invoke(Object activityEvent, Object continuation) {
        return ((DataStateFilter) create(activityEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null value fails instanceof and yields false; the boolean is boxed because
        // invokeSuspend returns Object.
        return this.value instanceof ActiveState;
    }
}
