/*
 * Holds the state of one suspended LogoutEmitter.logoutAndRestart call, namely the owner, the
 * resumed result and a label, for later resumption.
 */
package app.navigation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation frame for {@link LogoutEmitter#logoutAndRestart}. */
public final class LoadContinuation extends ContinuationImpl {

  public final LogoutEmitter owner;
  public Object result;
  public int label;
  public LogoutEmitter target;

  public LoadContinuation(LogoutEmitter owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final java.lang.Object invokeSuspend(java.lang.Object result) {
    // On resumption, stores the delivered result, sets the sign bit of label and re-enters
    // logoutAndRestart with this frame.
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.logoutAndRestart(this);
  }
}
