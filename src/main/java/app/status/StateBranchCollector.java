/*
 * Coroutine body that samples a BenefitsNavEvent from a Compose State once and runs one of two
 * callbacks by its type. create passes the state and both callbacks into a new instance bound to
 * the given continuation. invoke runs it at once; the scope argument is cast but otherwise unused.
 * The body never suspends and returns Unit.
 */
package app.status;

import app.kitchen.BenefitsNavEvent;
import app.kitchen.OpenBonusesScreenEvent;
import app.kitchen.OpenStoriesEvent;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateBranchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onFirstState;
    public final State stateFlow;
    public final Function0 onSecondState;

    /**
     * Argument order is state, continuation, then the two callbacks, unlike the field order.
     */
    public StateBranchCollector(State stateFlow, Continuation continuation, Function0 onFirstState, Function0 onSecondState) {
        super(2, continuation);
        this.onFirstState = onFirstState;
        this.onSecondState = onSecondState;
        this.stateFlow = stateFlow;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new StateBranchCollector(this.stateFlow, continuation, this.onFirstState, this.onSecondState);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((StateBranchCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is read once per run, so later state changes are not observed; a non-null
        // value of another type fails this cast.
        BenefitsNavEvent benefitsNavEvent = (BenefitsNavEvent) this.stateFlow.getValue();
        // OpenBonusesScreenEvent runs onFirstState and OpenStoriesEvent runs onSecondState; null
        // or any other event runs neither callback.
        if (benefitsNavEvent instanceof OpenBonusesScreenEvent) {
            this.onFirstState.invoke();
        } else if (benefitsNavEvent instanceof OpenStoriesEvent) {
            this.onSecondState.invoke();
        }
        return Unit.INSTANCE;
    }
}
