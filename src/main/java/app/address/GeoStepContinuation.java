/*
 * Keeps the suspended state of CheckAddressInteractor.checkAddress: the step label, the last
 * result, and two saved values in first and second.
 */
package app.address;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GeoStepContinuation
    extends ContinuationImpl {
    public GeoStepContinuation(CheckAddressInteractor owner,
        Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    public Object result;

    public int label;

    /**
     * 所属对象。
     */
    public final CheckAddressInteractor owner;

    public Object first;

    public Object second;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        label |= 0x80000000;

        // Re-enters checkAddress with a null first argument and this object.
        return owner.checkAddress(null, this);
    }
}
