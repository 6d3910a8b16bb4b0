/*
 * Coroutine body that reads the current ChatEvent from a Compose State and calls one of three
 * callbacks for it. OpenChatEvent runs onLoading, CloseChatEvent runs onEmpty, and
 * OpenDishesFeedback passes its order id to onMessage. Any other event, or a null value, calls
 * nothing. The value is read once per run, so a later change is handled only when this body runs
 * again.
 */
package app.chat2;

import chat.ChatEvent;
import chat.CloseChatEvent;
import chat.OpenChatEvent;
import chat.OpenDishesFeedback;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateRouter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onLoading;
    public final Function0 $onEmpty;
    public final Function1 $onMessage;
    public final State $state;

    public StateRouter(Function0 onLoading, Function0 onEmpty, Function1 onMessage, State state, Continuation continuation) {
        super(2, continuation);
        this.$onLoading = onLoading;
        this.$onEmpty = onEmpty;
        this.$onMessage = onMessage;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateRouter(this.$onLoading, this.$onEmpty, this.$onMessage, this.$state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StateRouter) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException if the state holds a non-null value that is not a
        // ChatEvent.
        ChatEvent chatEvent = (ChatEvent) this.$state.getValue();
        // The checks run in this order, and at most one callback fires per run.
        if (chatEvent instanceof OpenChatEvent) {
            this.$onLoading.invoke();
        } else if (chatEvent instanceof CloseChatEvent) {
            this.$onEmpty.invoke();
        } else if (chatEvent instanceof OpenDishesFeedback) {
            this.$onMessage.invoke(((OpenDishesFeedback) chatEvent).getOrderId());
        }
        return Unit.INSTANCE;
    }
}
