/*
 * Stores the step and resume value of a suspended SettingsCollector.emit run. On resume it calls
 * emit again on owner2, with a null value and itself as the continuation.
 */
package app.courier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CourierContinuation extends ContinuationImpl {
    /**
     * The constructor does not assign this field; resumption targets owner2.
     */
    public SettingsCollector owner;
    public final SettingsCollector owner2;
    public int label;
    public Object result;

    public CourierContinuation(SettingsCollector settingsCollector, Continuation continuation) {
        super(continuation);
        this.owner2 = settingsCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.emit(null, this);
    }
}
