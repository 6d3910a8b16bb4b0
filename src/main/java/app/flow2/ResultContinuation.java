/*
 * Continuation state for AnalyticsEventHandler.sendAddToCartEvents: its fields hold values across
 * suspension, and each resume records the result, sets the sign bit of stateBits and calls that
 * method again with null and false arguments and this continuation.
 */
package app.flow2;

import app.dishes.models.DishScreenItem;
import app.dishes.models.DishesScreenState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
  public final AnalyticsEventHandler emitter;
  public DishesScreenState buffer;
  public DishScreenItem descriptor;
  public AnalyticsEventHandler segment;
  public boolean flag;
  public int stateBits;
  public Object pending;

  public ResultContinuation(AnalyticsEventHandler emitter, Continuation continuation) {
    super(continuation);
    this.emitter = emitter;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.pending = obj;
    this.stateBits |= Integer.MIN_VALUE;
    return this.emitter.sendAddToCartEvents(null, false, null, this);
  }
}
