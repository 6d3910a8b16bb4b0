/*
 * Coroutine body that reports which slider promotion is on screen: it finds the range holding the
 * current position, picks the promo at that index and passes a PromotionAppearEvent to the banners
 * view model. create copies all six captured values into a new instance, and invoke runs it once
 * without suspending.
 */
package app.slider;

import app.functions.PositionProvider;

import kotlin.collections.CollectionsKt;

import kotlinx.collections.immutable.ImmutableList;

import java.util.List;

import kotlin.Pair;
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

public final class SliderIndexEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ImmutableList itemSource;
  public final BannersViewModel emitter;
  public final BasketKind sliderType;
  public final Integer selectedValue;
  public final List ranges;
  public final PositionProvider positionProvider;

  public SliderIndexEmitter(List list, PositionProvider positionProvider, ImmutableList itemlist, BannersViewModel emitter, BasketKind basketkind, Integer selectedValue, Continuation continuation) {
    super(2, continuation);
    this.ranges = list;
    this.positionProvider = positionProvider;
    this.itemSource = itemlist;
    this.emitter = emitter;
    this.sliderType = basketkind;
    this.selectedValue = selectedValue;
  }

  @Override
  public final Continuation create(Object scope, Continuation continuation) {
    return new SliderIndexEmitter(this.ranges, this.positionProvider, this.itemSource, this.emitter, this.sliderType, this.selectedValue, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    SliderIndexEmitter result = (SliderIndexEmitter) create((CoroutineScope) scope, (Continuation) continuation);
    return result.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // index stays 0 when no range contains the position, so the first promo is reported; an empty
    // ranges list gives the same result.
    int index = 0;
    List ranges = this.ranges;
    int size = ranges.size();
    // Find the first range containing the current position; defaults to 0.
    for (int index1 = 0; index1 < size; index1++) {
      int start = ((Number) ((Pair) ranges.get(index1)).getFirst()).intValue();
      int end = ((Number) ((Pair) ranges.get(index1)).getSecond()).intValue();
      // The position is read again for every range, so a value that changes during the loop is
      // compared at its latest reading.
      int position = this.positionProvider.currentPosition();
      // Both ends are inclusive and the first match wins: with ranges (0,2) and (3,5) and position
      // 3, index becomes 1.
      if (start <= position && position <= end) {
        index = index1;
        break;
      }
    }
    // getOrNull gives null for an index past the end of the list, e.g. index 1 with one promo,
    // which ends the coroutine without an event.
    Promo promo = (Promo) CollectionsKt.getOrNull(this.itemSource, index);
    if (promo == null) {
      return Unit.INSTANCE;
    }
    String str = "slider";
    // The event carries a one-based slot, so index 1 is sent as 2, together with the type label
    // slider.
    final PromotionAppearEvent event = new PromotionAppearEvent(promo, this.sliderType, str, new Integer(index + 1), this.selectedValue);
    this.emitter.showPromotion(event);
    return Unit.INSTANCE;
  }
}
