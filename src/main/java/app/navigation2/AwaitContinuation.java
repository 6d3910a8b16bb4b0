/*
 * Holds the state of one suspended SwitchSuspendFunction.invoke call, namely the owner, the
 * resumed result and a label, so that the call can be resumed later.
 */
package app.navigation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.store.dispatch.SwitchSuspendFunction;
import kotlin.coroutines.Continuation;

/** Continuation frame for {@link SwitchSuspendFunction#invoke}. */
public final class AwaitContinuation extends ContinuationImpl {

  public final SwitchSuspendFunction owner;
  public Object result;
  public int label;

  public AwaitContinuation(SwitchSuspendFunction owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final java.lang.Object invokeSuspend(java.lang.Object result) {
    // On resumption, stores the delivered result, sets the sign bit of label and calls back into
    // owner.invoke with this frame as the continuation.
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.invoke(null, this);
  }
}
