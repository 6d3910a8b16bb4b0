/*
 * Coroutine predicate that negates the ActiveState check: it returns true for any value that is
 * not an ActiveState. create copies the argument into value on a new instance, and invoke runs
 * that instance at once, so the check never suspends and calls never share state.
 */
package app.filters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import activity.ActiveState;

public final class NonDataStateFilter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public NonDataStateFilter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonDataStateFilter nonDataStateFilter = new NonDataStateFilter(continuation);
        nonDataStateFilter.value = obj;
        return nonDataStateFilter;
    }

    @Override
    public final Object invoke(Object activityEvent, Object continuation) {
        return ((NonDataStateFilter) create(activityEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null value is not an ActiveState, so null yields true here; the result is boxed
        // because invokeSuspend returns Object.
        return !(this.value instanceof ActiveState);
    }
}
