/*
 * Coroutine body that reports one promotion shown in a standard banner slot. create copies the
 * view model, promo, kind and index into a new instance bound to the continuation, and invoke runs
 * it once; invokeSuspend rethrows a failed resume result, builds a PromotionAppearEvent and hands
 * it to the view model without suspending.
 */
package app.slider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import promo.BasketKind;
import promo.Promo;

import promotion.PromotionAppearEvent;

import kotlin.ResultKt;

public final class StandardEventEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Promo item;
  public final BannersViewModel target;
  public final BasketKind itemType;
  public final Integer itemIndex;

  public StandardEventEmitter(BannersViewModel target, Promo item, BasketKind itemtype, Integer itemIndex, Continuation continuation) {
    super(2, continuation);
    this.target = target;
    this.item = item;
    this.itemType = itemtype;
    this.itemIndex = itemIndex;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new StandardEventEmitter(this.target, this.item, this.itemType, this.itemIndex, continuation);
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    StandardEventEmitter obj1 = (StandardEventEmitter) create((CoroutineScope) value, (Continuation) continuation);
    return obj1.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // Unlike the slider emitter, the fourth argument is null and itemIndex goes into the last
    // slot, beside the label standart.
    String str = "standart";
    final PromotionAppearEvent event = new PromotionAppearEvent(this.item, this.itemType, str, null, this.itemIndex);
    this.target.showPromotion(event);
    return Unit.INSTANCE;
  }
}
