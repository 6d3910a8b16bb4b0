/*
 * Keeps the state of a paused PreferenceStorage.clearStoredData call. On resume it records the
 * result, flags the label and calls clearStoredData again with itself as the continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;

public final class ClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PreferenceStorage storage;
    public Object result;
    public int label;

    public ClearContinuation(PreferenceStorage storage, Continuation continuation) {
        super(continuation);
        this.storage = storage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.storage.clearStoredData(this);
    }
}
