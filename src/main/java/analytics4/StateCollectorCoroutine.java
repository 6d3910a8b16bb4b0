/*
 * Coroutine body that launches an AnalyticsCollector on the AnalyticsManager, which acts as its
 * own coroutine scope. invoke builds a fresh instance through create and runs invokeSuspend. That
 * run finishes at once without suspending, and the Map argument is never read.
 */
package analytics4;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class StateCollectorCoroutine extends SuspendLambda implements Function2 {
    public final AnalyticsManager manager;

    public StateCollectorCoroutine(AnalyticsManager analyticsManager, Continuation continuation) {
        // Arity 2 matches Function2: the Map value plus the continuation.
        super(2, continuation);
        this.manager = analyticsManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateCollectorCoroutine) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateCollectorCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        AnalyticsManager manager = this.manager;
        // launch returns immediately, so the collector runs on its own in the manager's scope
        // while this body completes.
        BuildersKt.launch(manager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalyticsCollector(manager, null));
        return Unit.INSTANCE;
    }
}
