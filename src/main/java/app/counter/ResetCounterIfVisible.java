/*
 * One-shot coroutine body that sets the counter state to zero when the visible state currently
 * holds true and leaves the counter unchanged otherwise. create rebuilds the lambda with the same
 * two states for each continuation. invoke creates the lambda and runs it at once, and the body
 * never suspends.
 */
package app.counter;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResetCounterIfVisible extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $counterState;
    public final State $visibleState;

    public ResetCounterIfVisible(MutableState counterState, State visibleState, Continuation continuation) {
        super(2, continuation);
        this.$visibleState = visibleState;
        this.$counterState = counterState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arguments follow the constructor order, counter state first, although the constructor
        // assigns the fields in the other order.
        return new ResetCounterIfVisible(this.$counterState, this.$visibleState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetCounterIfVisible) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed resumption before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // The value is cast and unboxed as a Boolean, so a null visible state or a non-Boolean one
        // throws here instead of counting as false.
        if ((Boolean) this.$visibleState.getValue()) {
            this.$counterState.setValue(0);
        }
        return Unit.INSTANCE;
    }
}
