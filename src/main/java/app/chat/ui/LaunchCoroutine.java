package app.chat.ui;

import dh.p_2;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutine extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final MutableState source;
    public final w0.g0_2 handler;

    public LaunchCoroutine(CoroutineScope coroutineScope, MutableState observableValue, w0.g0_2 scrollableState, Continuation continuation) {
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
     * The scope argument is ignored; every copy reuses the scope, source and handler captured at
     * construction.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchCoroutine(this.scope, this.source, this.handler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p_2.b(obj);
        // Starts ChatItemCollector in the captured scope, not this coroutine's, then returns Unit
        // straight after.
        j0.e_2.j0(this.scope, null, 0, new ChatItemCollector(this.handler, this.source, null), 3);
        return Unit.INSTANCE;
    }
}
