/*
 * Coroutine body that asks the user for permissions through a stored ActivityResultLauncher. It
 * always requests coarse and fine location, and on API level 33 and above it also requests
 * permission to post notifications. All entries go out in a single launch. The grant result
 * arrives through the launcher's registered callback, not through this body.
 */
package app.catalog;

import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LocationPermissionRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityResultLauncher permissionRequester;

    public LocationPermissionRequest(ActivityResultLauncher permissionRequester, Continuation continuation) {
        super(2, continuation);
        this.permissionRequester = permissionRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationPermissionRequest(this.permissionRequester, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LocationPermissionRequest) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are asked
        // for just the two location entries.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
        }
        // The list is turned into a String array for the launcher. On API 33 or above the array
        // holds three entries; below that it holds two.
        Object[] array = permissions.toArray(new String[0]);
        ActivityResultLauncher requester = this.permissionRequester;
        requester.launch(array);
        return Unit.INSTANCE;
    }
}
