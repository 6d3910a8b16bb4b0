/*
 * Resumption state for MessagesRemoteDataSource.fetchMessages: invokeSuspend keeps the resumed
 * value in result, sets the sign bit of label as a resume flag and calls fetchMessages again with
 * 0, null and itself.
 */
package app.chat.data;

import kotlin.coroutines.Continuation;

public final class TaskQueueContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public final MessagesRemoteDataSource queue;

  public TaskQueueContinuationA(final MessagesRemoteDataSource queue, final Continuation continuation) {
    super(continuation);
    this.queue = queue;
  }

  @Override
  public final Object invokeSuspend(final Object object) {
    result = object;
    label |= Integer.MIN_VALUE;
    final String s = null;
    return queue.fetchMessages(0, s, this);
  }
}
