/*
 * One-shot coroutine body that sets the store's settingsState flow to a new OnBoardingState. The
 * new state's flag records whether the observed Compose state holds a non-null value. It retries
 * compareAndSet until no other writer has changed the flow between its read and its write, and it
 * never suspends. create rebuilds the lambda with the same store and state for each continuation.
 */
package app.onboarding.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class OnBoardingStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.State $isVisibleOnBoardingState;
    public final OnBoardingStore $store;

    public OnBoardingStateUpdater(OnBoardingStore store, androidx.compose.runtime.State isVisibleOnBoardingState, Continuation continuation) {
        super(2, continuation);
        this.$store = store;
        this.$isVisibleOnBoardingState = isVisibleOnBoardingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnBoardingStateUpdater(this.$store, this.$isVisibleOnBoardingState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OnBoardingStateUpdater) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        final kotlinx.coroutines.flow.MutableStateFlow stateFlow = this.$store.settingsState;
        androidx.compose.runtime.State visibleState = this.$isVisibleOnBoardingState;
        Object value;
        boolean isVisible;
        // The on-boarding is visible while the observed pair is present.
        do {
            // The flag is read again on every retry, so the value finally published reflects the
            // latest reading of the visible state; the previous value only serves as the expected
            // value for compareAndSet.
            value = stateFlow.getValue();
            isVisible = visibleState.getValue() != null;
        } while (!stateFlow.compareAndSet(value, new OnBoardingState(isVisible)));
        return Unit.INSTANCE;
    }
}
