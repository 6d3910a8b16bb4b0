/*
 * Coroutine body, started with a CoroutineScope, that asks the held FocusRequester to move focus
 * to the element it is attached to, then returns Unit without suspending.
 */
package app.flows;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;

public final class RefreshFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FocusRequester controller;

    public RefreshFlow(FocusRequester controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invoke works on a fresh instance built here around the same FocusRequester.
        return new RefreshFlow(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so focus is only requested on success.
        ResultKt.throwOnFailure(obj);
        this.controller.requestFocus();
        return Unit.INSTANCE;
    }
}
