/*
 * Suspend lambda that calls a() on its source, negates the boolean it gets back and writes the
 * result into a Compose MutableState. It then finishes with Unit without suspending. create makes
 * a new instance bound to the given continuation, with the same source and target. invoke runs
 * that instance at once.
 */
package app.flow;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the negated flag of the source into the target state.
 */
public final class UpdateValueCoroutine extends SuspendLambda implements Function2 {

    public final MutableState target;
    public final w0.g0_2 source;

    /**
     * The parameters come in the order source, target, the reverse of the field order. create
     * keeps that order when it rebuilds the instance.
     */
    public UpdateValueCoroutine(w0.g0_2 source, MutableState target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.source = source;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        MutableState observable = this.target;
        return new UpdateValueCoroutine(this.source, observable, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        UpdateValueCoroutine coroutine = (UpdateValueCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);

        w0.g0_2 scrollState = this.source;
        // The flag is negated before it is stored: if a() returns true, the state receives false.
        boolean negatedFlag = !scrollState.a();

        MutableState jSource = this.target;
        Boolean isScrolled = negatedFlag;
        jSource.setValue(isScrolled);

        return Unit.INSTANCE;
    }
}
