package app.bonuses2;

import androidx.compose.ui.platform.k2_2;
import androidx.compose.ui.platform.m1_2;

import app.animation.StateHolder;
import app.animation.StateValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that reads the holder's current value once and runs the completion callback only
 * for ordinal 0.
 */
public final class PurchaseStateCollector extends SuspendLambda implements Function2 {
    public final StateHolder $stateHolder;
    public final k2_2 $onComplete;

    public PurchaseStateCollector(StateHolder stateHolder, k2_2 onComplete, Continuation continuation) {
        super(2, continuation);
        this.$stateHolder = stateHolder;
        this.$onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance that carries over the same holder and callback.
        return new PurchaseStateCollector(this.$stateHolder, this.$onComplete, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PurchaseStateCollector) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, this rethrows before any state is read.
        ResultKt.throwOnFailure(obj);
        StateValue currentValue = this.$stateHolder.getCurrentValue();
        // Only the first declared state value triggers the callback
        if (currentValue.ordinal() == 0) {
            k2_2 onComplete = this.$onComplete;
            // A null callback is allowed and is simply skipped.
            if (onComplete != null) {
                ((m1_2) onComplete).a();
            }
        }
        return Unit.INSTANCE;
    }
}
