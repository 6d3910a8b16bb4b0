/*
 * Holds the suspended state of DeliveryAddressViewModel.isAddressDeliverable: each resume stores
 * the incoming value and calls that method again with this object.
 */
package app.address.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int step;
    public final DeliveryAddressViewModel this$0;

    public EmitContinuation(DeliveryAddressViewModel deliveryAddressViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = deliveryAddressViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of step lets the called method tell a resumption apart from a fresh
        // call.
        this.step |= Integer.MIN_VALUE;
        return this.this$0.isAddressDeliverable(null, this);
    }
}
