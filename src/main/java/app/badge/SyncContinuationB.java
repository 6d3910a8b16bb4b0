/*
 * Saved state for a suspended BadgeController.fetchPrimary call. It holds a Mutex, the resumed
 * result and a step label. invokeSuspend stores the incoming value and re-enters fetchPrimary with
 * itself as the continuation.
 */
package app.badge;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class SyncContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object savedState;

  public Object result;

  public Mutex state;

  public int label;

  public final BadgeController source;

  public SyncContinuationB(final BadgeController source, final Continuation continuation) {
    super(continuation);
    this.source = source;
  }

  @Override
  public final Object invokeSuspend(final Object object) {
    result = object;
    // Marks the continuation as resumed.
    label |= Integer.MIN_VALUE;
    return source.fetchPrimary(this);
  }
}
