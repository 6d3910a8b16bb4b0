/*
 * Job coroutine that wraps the given block in an unintercepted continuation at construction,
 * passing itself for both of the first two arguments. onStart then starts that continuation
 * cancellably.
 */
package dispatch;

import intrinsics.CoroutineFactory;
import launching.CoroutineLauncher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScopeCoroutine extends JobCoroutineBase {
    public final Continuation continuation;

    public ScopeCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, false);
        this.continuation = CoroutineFactory.createUnintercepted(this, this, function2);
    }

    @Override // dispatch.JobCoroutineBase
    public final void onStart() {
        CoroutineLauncher.startCancellable(this.continuation, this);
    }
}
