/*
 * Remote contract: submit and updateOption follow the Kotlin suspend form, taking a Continuation
 * and returning Object. getSession exposes a Flow, and isValid checks a WalletOption.
 */
package app.api;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import payment.card.WalletOption;

public interface RemoteDataSource
{
    Object submit(Continuation request);
    
    Object updateOption(WalletOption option, Integer value, Continuation continuation);
    
    Flow getSession();
    
    Boolean isValid(WalletOption option);
}
