/*
 * Coroutine body that calls a stored callback once, and only when the observed Compose State holds
 * a CloseScreenEventImpl at the moment the body runs; otherwise it finishes without acting.
 */
package coroutines;

import addressinfo.CloseScreenEventImpl;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ConditionalInvokeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;
    public final State flow;

    public ConditionalInvokeContinuation(final Function0 function0, final State flow, final Continuation continuation) {
        super(2, continuation);
        action = function0;
        this.flow = flow;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // The scope argument is ignored; the new instance carries the same callback and state but
        // is bound to the given continuation.
        return new ConditionalInvokeContinuation(action, flow, continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Each invocation builds a fresh instance and runs its body straight away with Unit as the
        // resumed value.
        return ((ConditionalInvokeContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        if (flow.getValue() instanceof CloseScreenEventImpl) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
