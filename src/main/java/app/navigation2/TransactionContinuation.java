/*
 * Holds the state of a suspended Providers.transact call, with slots for two saved values, the
 * resumed result and a label.
 */
package app.navigation2;

import app.ui.menu.Providers;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation frame for {@link Providers#transact}. */
public final class TransactionContinuation extends ContinuationImpl {

  public Object first;
  public int label;
  public Object result;
  public Object second;

  protected TransactionContinuation() {
    // Built with no parent continuation.
    super(null);
  }

  @Override
  public final java.lang.Object invokeSuspend(java.lang.Object result) {
    // On resumption, stores the result, sets the sign bit of label and re-enters
    // Providers.transact with this frame.
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return Providers.transact(null, null, this);
  }
}
