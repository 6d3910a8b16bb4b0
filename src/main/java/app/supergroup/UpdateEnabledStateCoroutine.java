/*
 * Recomputes a boolean MutableState each time it runs from two inputs: whether the scrollable is
 * moving and whether the current SuperGroupState has a next group. The flag is true only when
 * scrolling is idle and a next group exists; otherwise false is written. Nothing here observes
 * changes, so the flag only reflects the inputs as of the latest run.
 */
package app.supergroup;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UpdateEnabledStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState state;
    /**
     * Only its isScrollInProgress status is read.
     */
    public final ScrollableState sessionHolder;
    public final State flow;

    public UpdateEnabledStateCoroutine(MutableState state, ScrollableState sessionHolder, State flow, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.sessionHolder = sessionHolder;
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateEnabledStateCoroutine(this.state, this.sessionHolder, this.flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((UpdateEnabledStateCoroutine) create((CoroutineScope) p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = false;
        // Example: idle with a next group gives true; scrolling with a next group, or idle with
        // none, gives false.
        if (!this.sessionHolder.isScrollInProgress() && ((SuperGroupState) this.flow.getValue()).getNextGroup() != null) {
            z = true;
        }
        // Written on every run, even when the value is unchanged.
        this.state.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
