/*
 * Keeps the state of ApplianceStatusRepositoryAdapter.fetchStatus between suspensions, with the
 * adapter reference and the last result. Resuming records the result, sets the high bit of flags
 * and calls fetchStatus(0, null, this), so the method resumes from the state stored here rather
 * than from those arguments.
 */
package app.flow3;

import kotlin.coroutines.Continuation;

public final class IndexedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApplianceStatusRepositoryAdapter adapter;
    public int flags;
    public final ApplianceStatusRepositoryAdapter owner;
    public Object result;

    public IndexedContinuation(ApplianceStatusRepositoryAdapter applianceStatusRepositoryAdapter, Continuation continuation) {
        super(continuation);
        this.owner = applianceStatusRepositoryAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend call
        this.flags |= Integer.MIN_VALUE;
        return this.owner.fetchStatus(0, null, this);
    }
}
