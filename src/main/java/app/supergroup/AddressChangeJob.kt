package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the super group again whenever the delivery address changes.
 */
internal class AddressChangeJob(private val viewModel: SuperGroupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectAddressChanges()
    }
}
