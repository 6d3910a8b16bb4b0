/*
 * Resumption state for MessagesRemoteDataSource.sendMessage: invokeSuspend keeps the resumed value
 * in result, sets the sign bit of label as a resume flag and calls sendMessage again with two
 * nulls and itself.
 */
package app.chat.data;

import kotlin.coroutines.Continuation;

public final class TaskQueueContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public final MessagesRemoteDataSource queue;

  public TaskQueueContinuationB(final MessagesRemoteDataSource queue, final Continuation continuation) {
    super(continuation);
    this.queue = queue;
  }

  @Override
  public final Object invokeSuspend(final Object object) {
    result = object;
    label |= Integer.MIN_VALUE;
    String s = null;
    String callbackA = null;
    return queue.sendMessage(s, callbackA, this);
  }
}
