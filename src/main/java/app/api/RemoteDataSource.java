package app.api;

import app.payment.impl.ItemRequest;
import coroutine.DataFlow;
import kotlin.coroutines.Continuation;
import payment.card.WalletOption;

public interface RemoteDataSource
{
    Object submit(ItemRequest request);
    
    /**
     * Suspending update; value is a boxed Integer, so it can hold null.
     */
    Object updateOption(WalletOption option, Integer value, Continuation continuation);
    
    DataFlow getSession();
    
    Boolean isValid(WalletOption option);
}
