/*
 * Keeps the step and resume value of one suspended isShown run. On resume it re-enters isShown on
 * its owner, passing itself as the continuation.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended IsTordeLixShownUseCase.isShown call.
 */
public final class FetchContinuation extends ContinuationImpl {
    public final IsTordeLixShownUseCase owner;
    public int label;
    public Object result;

    public FetchContinuation(IsTordeLixShownUseCase isTordeLixShownUseCase, Continuation continuation) {
        super(continuation);
        this.owner = isTordeLixShownUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and leaves the step number in the low bits, so the re-entered
        // call can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isShown(null, this);
    }
}
