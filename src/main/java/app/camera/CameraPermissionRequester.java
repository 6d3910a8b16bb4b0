/*
 * Coroutine body that asks for the camera permission through an activity result launcher, then
 * finishes with Unit without suspending. create copies the launcher into a new instance bound to
 * the given continuation, invoke builds that instance and runs invokeSuspend once, and
 * invokeSuspend rethrows a failed resume result before calling launch.
 */
package app.camera;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class CameraPermissionRequester extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ActivityResultLauncher requester;

  public CameraPermissionRequester(ActivityResultLauncher requester, Continuation continuation) {
    super(2, continuation);
    this.requester = requester;
  }

  @Override
  public final Continuation create(Object scope, Continuation continuation) {
    return new CameraPermissionRequester(this.requester, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CameraPermissionRequester obj1 = (CameraPermissionRequester) create((CoroutineScope) scope, (Continuation) continuation);
    return obj1.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    final ActivityResultLauncher requester = this.requester;
    String str = "android.permission.CAMERA";
    // The permission name is the launcher's input; the grant result comes back through the
    // launcher's own callback, not through this coroutine's return value.
    requester.launch(str);
    return Unit.INSTANCE;
  }
}
