package app.delivery;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Asks for location permissions once per launch without suspending.
 */
public final class RequestLocationPermission extends SuspendLambda implements Function2 {
    public final b.m_2 $module;

    public RequestLocationPermission(b.m_2 launcher, Continuation continuation) {
        super(2, continuation);
        this.$module = launcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance carries the same captured value.
        return new RequestLocationPermission(this.$module, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestLocationPermission) create((lk.g0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Coarse and fine go in one request; newer Android releases need coarse alongside fine,
        // and the user may grant only coarse.
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        this.$module.a(permissions);
        return Unit.INSTANCE;
    }
}
