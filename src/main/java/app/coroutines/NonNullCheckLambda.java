/*
 * Two-argument suspend lambda that reports whether a FeedbackState value is present. Each invoke
 * builds a fresh copy bound to the first argument and runs it at once. invokeSuspend never
 * suspends and returns a boxed Boolean.
 */
package app.coroutines;

import app.feedback.model.FeedbackState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NonNullCheckLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public Object item;
    
    public NonNullCheckLambda(final Continuation completion) {
        super(2, completion);
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // A new instance per call keeps item separate between invocations. The cast means a first
        // argument of another type throws ClassCastException here.
        return ((NonNullCheckLambda)this.create((FeedbackState)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // The copy shares only the completion; item is set from the value before it is returned.
        final NonNullCheckLambda lambda = new NonNullCheckLambda(completion);
        lambda.item = value;
        return (Continuation)lambda;
    }
    
    @Override
    public final Object invokeSuspend(final Object obj) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If obj holds a failed Result this rethrows its exception before any check is made.
        ResultKt.throwOnFailure(obj);
        // True when an item is present
        return ((FeedbackState)this.item != null);
    }
}
