/*
 * Keeps the suspended state of AddressSearchInteractor.searchAddresses: the label, the last result
 * and a saved interactor.
 */
package app.address;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SearchContinuation
    extends ContinuationImpl {
    // 所属对象
    public final AddressSearchInteractor interactor;

    public AddressSearchInteractor savedInteractor;

    public SearchContinuation(AddressSearchInteractor interactor, Continuation completion) {
        super(completion);

        this.interactor = interactor;
    }

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        // Re-enters searchAddresses with a null query, both coordinates 0.0 and this continuation;
        // the real state is held in this object.
        return interactor.searchAddresses(null, 0.0, 0.0, this);
    }
}
