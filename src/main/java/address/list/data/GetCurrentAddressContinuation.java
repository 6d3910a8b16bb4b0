/*
 * Holds the suspended state of AddressRepository.getCurrentAddress. Each resumption records the
 * incoming value in result and calls getCurrentAddress again, with null as the first argument and
 * this frame as the continuation.
 */
package address.list.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetCurrentAddressContinuation extends ContinuationImpl {
    public final AddressRepository owner;
    public Object result;
    public int label;

    public GetCurrentAddressContinuation(AddressRepository addressRepository, Continuation continuation) {
        super(continuation);
        this.owner = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit: a label of 1 turns into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCurrentAddress(null, this);
    }
}
