/*
 * Resumption state for UnreadCountRemoteSource.fetchUnreadCount: invokeSuspend keeps the resumed
 * value, sets the sign bit of label as a resume flag and calls fetchUnreadCount again with itself.
 */
package app.chat.data;

import kotlin.coroutines.Continuation;

public final class WorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public final UnreadCountRemoteSource worker;

  public WorkerContinuation(final UnreadCountRemoteSource worker, final Continuation continuation) {
    super(continuation);
    this.worker = worker;
  }

  @Override
  public final Object invokeSuspend(final Object object) {
    result = object;
    label |= Integer.MIN_VALUE;
    return worker.fetchUnreadCount(this);
  }
}
