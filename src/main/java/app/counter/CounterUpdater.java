/*
 * One-shot coroutine body that updates a shared offset state from the current index, the delta
 * state and an optional step, by comparing the index with a previously captured one. create copies
 * the captured values into a fresh instance for each continuation, and invoke runs create and then
 * invokeSuspend straight away, so every launch starts from the same captures. The body calls
 * nothing that suspends: it does one read-modify-write of offsetState and returns Unit.
 */
package app.counter;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CounterUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final State $deltaState;
    public final State $indexState;
    public final Integer $lastIndex;
    public final MutableState $offsetState;
    public final Integer $step;

    public CounterUpdater(Integer lastIndex, State indexState, MutableState offsetState, State deltaState, Integer step, Continuation continuation) {
        super(2, continuation);
        this.$lastIndex = lastIndex;
        this.$indexState = indexState;
        this.$offsetState = offsetState;
        this.$deltaState = deltaState;
        this.$step = step;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CounterUpdater(this.$lastIndex, this.$indexState, this.$offsetState, this.$deltaState, this.$step, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CounterUpdater) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure, before any state is read or written.
        kotlin.ResultKt.throwOnFailure(obj);
        Integer lastIndex = this.$lastIndex;
        // Without a previous index or with a zero index the offset is reset to the delta.
        if (lastIndex != null && ((Number) this.$indexState.getValue()).intValue() != 0) {
            int index = ((Number) this.$indexState.getValue()).intValue();
            int stepValue = 0;
            Integer step = this.$step;
            // lastIndex is non-null inside this branch, so this test passes exactly when the index
            // has moved; an unchanged index goes to the else branch below.
            if (lastIndex == null || lastIndex.intValue() != index) {
                // Moving backwards subtracts the step, and a missing step counts as zero:
                // lastIndex 3, index 2, offset 10 and step 4 give 6.
                if (lastIndex.intValue() > ((Number) this.$indexState.getValue()).intValue()) {
                    MutableState offsetState = this.$offsetState;
                    int offset = ((Number) this.$offsetState.getValue()).intValue();
                    if (step != null) {
                        stepValue = step.intValue();
                    }
                    offsetState.setValue(new Integer(offset - stepValue));
                } else {
                    // Moving forwards adds the current delta and ignores the step: lastIndex 2,
                    // index 3, offset 10 and delta 5 give 15.
                    this.$offsetState.setValue(new Integer(((Number) this.$offsetState.getValue()).intValue() + ((Number) this.$deltaState.getValue()).intValue()));
                }
            } else {
                // Same index as last time: the offset grows by delta minus step, so offset 10,
                // delta 5 and step 4 give 11, and a null step gives 15.
                MutableState offsetState = this.$offsetState;
                int delta = ((Number) this.$deltaState.getValue()).intValue();
                if (step != null) {
                    stepValue = step.intValue();
                }
                offsetState.setValue(new Integer((delta - stepValue) + ((Number) this.$offsetState.getValue()).intValue()));
            }
        } else {
            this.$offsetState.setValue(this.$deltaState.getValue());
        }
        return Unit.INSTANCE;
    }
}
