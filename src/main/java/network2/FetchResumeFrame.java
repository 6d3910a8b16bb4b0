/*
 * Continuation frame for StoriesRepository.loadAll. On resume it records the result, sets the
 * label's sign bit to mark re-entry and calls loadAll again with itself.
 */
package network2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchResumeFrame extends ContinuationImpl {
    public StoriesRepository owner;
    public Object result;
    public int label;
    public final StoriesRepository host;

    public FetchResumeFrame(StoriesRepository storiesRepository, Continuation continuation) {
        super(continuation);
        this.host = storiesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.loadAll(this);
    }
}
