/*
 * Keeps the state of DeliveryAddressViewModel.loadAddresses across suspensions: the resume value
 * and step, plus slots for a view model and an ArrayList; each resume reenters loadAddresses with
 * this object.
 */
package app.address.flow;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public DeliveryAddressViewModel flow;
    public ArrayList items;
    public Object result;
    public int step;
    public final DeliveryAddressViewModel this$0;

    public FetchContinuation(DeliveryAddressViewModel deliveryAddressViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = deliveryAddressViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in step marks the call as a resumption rather than a new start.
        this.step |= Integer.MIN_VALUE;
        return this.this$0.loadAddresses(this);
    }
}
