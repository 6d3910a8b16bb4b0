package analytics4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reports the manager's current environments as the user's profile, once per
 * run, without suspending.
 */
public final class AnalyticsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsManager manager;

    public AnalyticsCollector(AnalyticsManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsCollector(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnalyticsCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The manager is the scope its error listeners are told about.
        this.manager.reportUserProfile(this.manager);
        return Unit.INSTANCE;
    }
}
