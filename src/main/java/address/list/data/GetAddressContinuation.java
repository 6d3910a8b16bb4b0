/*
 * Holds the suspended state of AddressRepository.getAddress. Resuming saves the incoming value in
 * result, flags label, and calls getAddress again with null as its first argument and this frame.
 */
package address.list.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAddressContinuation extends ContinuationImpl {
    public final AddressRepository owner;
    public Object result;
    public int label;

    public GetAddressContinuation(AddressRepository addressRepository, Continuation continuation) {
        super(continuation);
        this.owner = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so label 2 becomes 0x80000002 and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAddress(null, this);
    }
}
