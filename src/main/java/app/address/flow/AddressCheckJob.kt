package app.address.flow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddressCheckJob(
    private val viewModel: DeliveryAddressViewModel,
    private val addressKey: String,
) {

    /**
     * Any exception other than cancellation from the lookup or the count update yields false; the reload is launched, not
     * awaited.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean = try {
        val isDeliverable = viewModel.addressListRepository.getAddress(addressKey)

        if (isDeliverable) {
            viewModel.profileDataInteractor.addCount(-1)
        }

        scope.launch { viewModel.loadAddresses() }

        isDeliverable
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
}
