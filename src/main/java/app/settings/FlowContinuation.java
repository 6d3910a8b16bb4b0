/*
 * Carries resumption state for RemoteSettingsImpl.load: its fields keep that function's saved
 * locals, and on resume it stores the result, sets the top bit of label and re-enters load with
 * itself as the continuation.
 */
package app.settings;

import app.config.RemoteSettingsImpl;
import kotlin.coroutines.Continuation;

final public class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final RemoteSettingsImpl owner;
    public int label;

    public FlowContinuation(RemoteSettingsImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object data;
    public kotlinx.coroutines.flow.MutableStateFlow result;
    public RemoteSettingsImpl state;

    @Override
    public final Object invokeSuspend(Object result) {
        data = result;
        label |= 0x80000000;
        return RemoteSettingsImpl.load(owner, this);
    }
}
