/*
 * Continuation for AuthStore.getApiToken: each resume stores the result, sets the sign bit of
 * stateBits and calls getApiToken again with this continuation.
 */
package app.serialization;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoundContinuation extends ContinuationImpl {
  public final AuthStore stateMachine;
  public int stateBits;
  public Object result;

  public BoundContinuation(AuthStore authstore, Continuation continuation) {
    super(continuation);
    this.stateMachine = authstore;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateBits |= Integer.MIN_VALUE;
    return stateMachine.getApiToken(this);
  }
}
