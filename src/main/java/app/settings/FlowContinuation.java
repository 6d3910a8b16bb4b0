package app.settings;

import kotlin.coroutines.Continuation;

final public class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsRepository owner;
    public int label;

    public FlowContinuation(SettingsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object data;
    public ok.y1_2 result;
    public SettingsRepository state;

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the incoming result for load to read.
        data = result;
        // Sets the high bit of label before re-entering load with this continuation.
        label |= 0x80000000;
        return SettingsRepository.load(owner, this);
    }
}
