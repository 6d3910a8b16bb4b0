package app.receipts2

import app.model5.ApiModel
import javax.inject.Provider as FeatureProvider
import app.platform.ProvisionChecks
import app.resources.ResourceSource
import app.platform.ResourceSourceImpl
import dagger.internal.DoubleCheck as ScopedProvider
import app.analytics2.ScreenProvider
import app.receipt.ReceiptsViewModel
import receipts.ReceiptsInteractor
import receipts.ReceiptsRepository
import unnamed.SwitchingProvider
import app.factory.NetworkServiceFactory

class ReceiptsComponent(
    private val appContext: ScreenProvider,
    apiModel: ApiModel,
    private val dispatchersProvider: ResourceSource,
    private val orderId: String
) {
    /**
     * Built once per component instance, and every view model created here takes its repository
     * from this provider.
     */
    private val receiptsRepository: FeatureProvider = ScopedProvider.create(
        NetworkServiceFactory(appContext, SwitchingProvider(apiModel, 22), 5)
    )

    fun createReceiptsViewModel(): ReceiptsViewModel {
        // Throws ClassCastException if the provider yields anything other than ReceiptsRepository.
        val repository = receiptsRepository.get() as ReceiptsRepository
        // Requires the ResourceSourceImpl implementation; any other ResourceSource throws
        // ClassCastException.
        val dispatchers = (dispatchersProvider as ResourceSourceImpl).getResource()
        ProvisionChecks.checkProvided(dispatchers)

        return ReceiptsViewModel(
            interactor = ReceiptsInteractor(
                ioDispatcher = dispatchers.io,
                repository = repository
            ),
            orderId = orderId
        )
    }
}
