/*
 * Coroutine body for a three-argument suspend function that turns two numbers into a pair of ints.
 * invoke unboxes both Number arguments, stores them on a fresh instance bound to the given
 * continuation, and runs invokeSuspend on it at once. invokeSuspend then returns the two values as
 * a kotlin Pair without suspending.
 */
package app.pager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class IntPairSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int first;
    public int second;

    public IntPairSuspendLambda(Continuation continuation) {
        // Arity 3 matches Function3: the two values plus the continuation.
        super(3, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object firstArg, Object secondArg, Object continuation) {
        // Any Number is accepted; intValue truncates a Long or Double, so 3.9 becomes 3.
        int firstValue = ((Number) firstArg).intValue();
        int secondValue = ((Number) secondArg).intValue();
        // A new instance per call keeps the captured ints of separate invocations apart.
        IntPairSuspendLambda lambda = new IntPairSuspendLambda((Continuation) continuation);
        lambda.first = firstValue;
        lambda.second = secondValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit here, so this throws only when the coroutine is resumed with a
        // failure result.
        ResultKt.throwOnFailure(outcome);
        return new Pair(new Integer(this.first), new Integer(this.second));
    }
}
