package app.chat.ui;

import dh.p_2;

import cachesync.d1_2;

import jh.h_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import dispatch.g0_2;

public final class LaunchCoroutine extends h_2 implements Function2 {
    public final g0_2 scope;
    public final d1_2 source;
    public final w0.g0_2 handler;

    public LaunchCoroutine(g0_2 coroutineScope, d1_2 observableValue, w0.g0_2 scrollableState, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.source = observableValue;
        this.handler = scrollableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchCoroutine) create((g0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
        ih.a_2 coroutineSingletons = ih.a_2.COROUTINE_SUSPENDED;
        p_2.b(obj);
        // Starts ChatItemCollector in the captured scope, not this coroutine's, then returns Unit
        // straight after.
        j0.e_2.j0(this.scope, null, 0, new ChatItemCollector(this.handler, this.source, null), 3);
        return Unit.INSTANCE;
    }
}
