/*
 * Coroutine body that, each time it runs, moves the camera view model through two UI states,
 * starts a background delivery coroutine and emits a permission-denied effect. create stores the
 * incoming value as collectedValue, which invokeSuspend casts to a CoroutineScope, so the value
 * given to create must be a scope. The view model is shared with the launched
 * UriDeliveryCoroutine.
 */
package app.camera;

import camera.CameraEffectError;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.basket2.UiStateTransform;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class PermissionFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object collectedValue;
  public final CameraViewModel owner;

  public PermissionFlowCollector(CameraViewModel owner, Continuation continuation) {
    super(2, continuation);
    this.owner = owner;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    PermissionFlowCollector permissionflowcollector = new PermissionFlowCollector(this.owner, continuation);
    permissionflowcollector.collectedValue = value;
    return permissionflowcollector;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    PermissionFlowCollector result = (PermissionFlowCollector) create((CoroutineScope) scope, (Continuation) continuation);
    return result.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    CoroutineScope collectedValue = (CoroutineScope)this.collectedValue;
    UiStateTransform basket = UiStateTransform.SLOT_8;
    CameraViewModel viewModel = this.owner;
    // SLOT_8 is set before the launch, so that state is already in place when the delivery
    // coroutine is created.
    viewModel.setState(basket);
    // launch returns at once; the delivery coroutine runs on the default dispatcher and may still
    // be running after SLOT_9 is set and the effect is sent.
    kotlinx.coroutines.BuildersKt.launch(collectedValue, Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UriDeliveryCoroutine(viewModel, null));
    viewModel.setState(UiStateTransform.SLOT_9);
    CameraEffectError error = CameraEffectError.PERMISSION_DENIED;
    viewModel.sendEffect(error);
    return Unit.INSTANCE;
  }
}
