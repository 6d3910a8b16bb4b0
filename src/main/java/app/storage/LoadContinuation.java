/*
 * Keeps the state of a paused ProfileDataInteractor.initFeatures call, with a second interactor
 * reference kept between steps. On resume it stores the result, flags the label and calls
 * initFeatures again with itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProfileDataInteractor owner;
    public ProfileDataInteractor interactor;
    public Object result;
    public int label;

    public LoadContinuation(ProfileDataInteractor owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.initFeatures(this);
    }
}
