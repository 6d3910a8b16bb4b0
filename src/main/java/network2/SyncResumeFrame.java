/*
 * Continuation frame for StoriesRepository.loadCategory. On resume it records the result, flags
 * the label and calls loadCategory with a null first argument, since the frame carries the saved
 * state.
 */
package network2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SyncResumeFrame extends ContinuationImpl {
    public StoriesRepository owner;
    public Object result;
    public int label;
    public final StoriesRepository host;

    public SyncResumeFrame(StoriesRepository storiesRepository, Continuation continuation) {
        super(continuation);
        this.host = storiesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.loadCategory(null, this);
    }
}
