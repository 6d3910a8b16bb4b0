/*
 * Holds the suspended state of AddressRepository.updateAddress. Resuming puts the incoming value
 * in result, flags label, and calls updateAddress again with null as the first argument plus this
 * frame.
 */
package address.list.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAddressContinuation extends ContinuationImpl {
    public final AddressRepository owner;
    public Object result;
    public int label;

    public UpdateAddressContinuation(AddressRepository addressRepository, Continuation continuation) {
        super(continuation);
        this.owner = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, so label 3 becomes 0x80000003 and the low bits still hold the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAddress(null, this);
    }
}
