/*
 * Coroutine body that asks for both coarse and fine location permission through the captured
 * ActivityResultLauncher. It finishes in one step and returns Unit without suspending.
 */
package app.delivery;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RequestLocationPermission extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.activity.result.ActivityResultLauncher $module;

    public RequestLocationPermission(androidx.activity.result.ActivityResultLauncher launcher, Continuation continuation) {
        super(2, continuation);
        this.$module = launcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestLocationPermission(this.$module, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh instance built by create rather than this one, so the captured launcher is
        // reused while each run gets its own frame. The first argument must be a CoroutineScope or
        // the cast throws.
        return ((RequestLocationPermission) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before any permission request is launched.
        ResultKt.throwOnFailure(obj);
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        this.$module.launch(permissions);
        return Unit.INSTANCE;
    }
}
