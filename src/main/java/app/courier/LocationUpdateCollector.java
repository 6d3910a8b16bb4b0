/*
 * A suspend lambda that runs once per emitted value. invoke builds a fresh copy holding the value
 * through create, then runs that copy's body at once. The body reads the avatar and hands a
 * RouteArgReader over that string to the owner's updateState. The body has no suspension point, so
 * each run finishes within one call and returns Unit.
 */
package app.courier;

import app.navigation2.RouteArgReader;
import app.rewards.User;
import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * For each emitted User, pushes its avatar into the owner's state. A null user or a null avatar
 * is ignored.
 */
public final class LocationUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DetailOrderViewModel owner;
    /**
     * Holds the emitted item for this copy; only create sets it, so each invocation works on its
     * own value.
     */
    public Object value;

    public LocationUpdateCollector(DetailOrderViewModel detailOrderViewModel, Continuation continuation) {
        // Arity 2 means two arguments: the emitted value plus the continuation.
        super(2, continuation);
        this.owner = detailOrderViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        LocationUpdateCollector locationUpdateCollector = new LocationUpdateCollector(this.owner, continuation);
        locationUpdateCollector.value = obj;
        return locationUpdateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to User; null passes the cast and is handled below.
        return ((LocationUpdateCollector) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        User user2 = (User) this.value;
        if (user2 != null) {
            String str = user2.getAvatar();
            if (str != null) {
                RouteArgReader routeArgReader = new RouteArgReader(str, 14);
                HashMap hashMap = DetailOrderViewModel.Companion.getCache();
                this.owner.updateState((Function1) routeArgReader);
            }
        }
        return Unit.INSTANCE;
    }
}
