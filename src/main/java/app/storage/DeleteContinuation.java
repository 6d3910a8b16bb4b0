/*
 * Keeps the state of a paused ProfileDataInteractor.syncProfile call. On resume it stores the
 * result, flags the label and calls syncProfile again with itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProfileDataInteractor owner;
    public Object result;
    public int label;

    public DeleteContinuation(ProfileDataInteractor owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.syncProfile(this);
    }
}
