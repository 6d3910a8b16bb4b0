/*
 * Holds the suspended state of AddressRepository.fetchAddresses. Each resumption stores the
 * incoming value in result, flags label, and calls fetchAddresses again with this frame.
 */
package address.list.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAddressesContinuation extends ContinuationImpl {
    public final AddressRepository owner;
    public Object result;
    public int label;

    public FetchAddressesContinuation(AddressRepository addressRepository, Continuation continuation) {
        super(continuation);
        this.owner = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes 0x80000001 and
        // the low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAddresses(this);
    }
}
