/*
 * Deferred-based coroutine that builds an unintercepted continuation for the block at
 * construction, passing itself twice. It starts that continuation cancellably only in onStart.
 */
package dispatch;

import intrinsics.CoroutineFactory;
import launching.CoroutineLauncher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class StandaloneCoroutine extends DeferredCoroutineBase {
    public final Continuation continuation;

    public StandaloneCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, false);
        this.continuation = CoroutineFactory.createUnintercepted(this, this, function2);
    }

    @Override // dispatch.DeferredCoroutineBase
    public final void onStart() {
        CoroutineLauncher.startCancellable(this.continuation, this);
    }
}
