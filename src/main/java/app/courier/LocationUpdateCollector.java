package app.courier;

import app.navigation2.RouteArgReader;
import app.rewards.User2;
import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * For each emitted User2, pushes its avatar into the owner's state. A null user or a null avatar
 * is ignored.
 */
public final class LocationUpdateCollector extends SuspendLambda implements Function2 {
    public final DetailOrderViewModel owner;
    public Object value;

    public LocationUpdateCollector(DetailOrderViewModel detailOrderViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = detailOrderViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per call keeps each emitted value apart from earlier ones.
        LocationUpdateCollector locationUpdateCollector = new LocationUpdateCollector(this.owner, continuation);
        locationUpdateCollector.value = obj;
        return locationUpdateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to User2; null passes the cast and is handled below.
        return ((LocationUpdateCollector) create((User2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Never suspends: every path ends in Unit or an exception.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this lambda was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        User2 user2 = (User2) this.value;
        if (user2 != null) {
            String str = user2.avatar;
            if (str != null) {
                RouteArgReader routeArgReader = new RouteArgReader(str, 14);
                HashMap hashMap = DetailOrderViewModel.sharedCache;
                this.owner.updateState(routeArgReader);
            }
        }
        return Unit.INSTANCE;
    }
}
