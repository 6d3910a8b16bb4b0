/*
 * Coroutine body that launches a child coroutine in a captured scope, and that child runs
 * ChatItemCollector over a lazy list state and a mutable state. invoke builds a fresh copy through
 * create and runs invokeSuspend once. invokeSuspend starts the launch and returns Unit straight
 * away, without waiting for the collector.
 */
package app.chat.ui;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState source;
    public final androidx.compose.foundation.lazy.LazyListState handler;

    public LaunchCoroutine(CoroutineScope coroutineScope, MutableState observableValue, androidx.compose.foundation.lazy.LazyListState scrollableState, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.source = observableValue;
        this.handler = scrollableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Copies the three captured values into a new instance bound to the given continuation. The
     * receiver argument is ignored, so the launch below uses the captured scope, not the scope
     * passed to invoke.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchCoroutine(this.scope, this.source, this.handler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ChatItemCollectorKt.ChatItemCollector(this.handler, this.source, continuation));
        return Unit.INSTANCE;
    }
}
