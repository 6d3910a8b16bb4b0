/*
 * Coroutine body that dispatches AfterScrollToFirstMessageEvent to the ChatViewModel unless its
 * flag is explicitly false. create rebinds the two captured values to a new continuation, and
 * invoke runs the copy immediately. The body has no suspension points.
 */
package app.chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResultRouteJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Boolean flag;
    public final ChatViewModel navigator;

    public ResultRouteJob(Boolean flag, ChatViewModel navigator, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultRouteJob(this.flag, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResultRouteJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Null counts as true. Null or TRUE dispatches the event once, and FALSE returns Unit with
        // nothing sent.
        if (this.flag == null || this.flag.booleanValue()) {
            this.navigator.dispatch(app.chat.screen.AfterScrollToFirstMessageEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
