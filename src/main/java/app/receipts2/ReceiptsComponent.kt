/*
 * Builds a ReceiptsViewModel for a single order id. It memoizes a network-backed repository
 * provider, takes dispatchers from the resource source, and wraps both in a ReceiptsInteractor
 * that runs on the io dispatcher.
 */
package app.receipts2

import app.model5.ApiModel
import javax.inject.Provider
import dagger.internal.Preconditions
import app.resources.ResourceSource
import app.resources.LazyResourceSource
import dagger.internal.DoubleCheck
import app.analytics2.ScreenProvider
import app.receipt.ReceiptsViewModel
import receipts.ReceiptsInteractor
import app.receipts.ReceiptRemoteSource
import unnamed.SwitchingProvider
import app.factory.NetworkServiceFactory

class ReceiptsComponent(
    private val appContext: ScreenProvider,
    apiModel: ApiModel,
    private val dispatchersProvider: ResourceSource,
    private val orderId: String
) {
    /**
     * DoubleCheck.provider caches the first result, so every view model created by this component
     * shares one repository instance.
     */
    private val receiptsRepository: Provider<*> = DoubleCheck.provider(
        NetworkServiceFactory(appContext, SwitchingProvider(apiModel, 22), 5)
    )

    fun createReceiptsViewModel(): ReceiptsViewModel {
        // Throws ClassCastException if the provider yields anything other than ReceiptRemoteSource.
        val repository = receiptsRepository.get() as ReceiptRemoteSource
        // Requires the LazyResourceSource implementation; any other ResourceSource throws
        // ClassCastException.
        val dispatchers = (dispatchersProvider as LazyResourceSource).getResource()
        // Throws NullPointerException when the resource source returns null, so no view model is
        // built without dispatchers.
        Preconditions.checkNotNullFromProvides(dispatchers)

        return ReceiptsViewModel(
            getReceiptsUseCase = ReceiptsInteractor(
                dispatcher = dispatchers.io,
                receiptsRepository = repository
            ),
            orderId = orderId
        )
    }
}
