/*
 * Assembles a RefundCoastViewModel the same way the dishes-change provider does, but from a single
 * order-refund data use case and with no state use case. The menu and refund-need interactors come
 * from downcast component sources. The HTTP client is wrapped in a new RefundApiClient that serves
 * as the order-refund repository.
 */
package refund

import app.di2.AppComponent
import io.ktor.client.HttpClient
import startup.LaunchRepository
import app.model.MenuInteractor
import app.model5.ApiModel
import di2.AppComponent as NetworkComponent
import orderrefund.OrderRefundSource
import products.ProductsApi
import refund.api.RefundApiClient
import refundcoast.RefundCoastViewModel
import refundneed.RefundNeedInteractor
import app.refund.OrderRefundHandler as OrderRefundDataUseCaseImpl

class RefundCoastProvider(
    val context: LaunchRepository,
    val menuSource: ProductsApi,
    val orderRefundSource: OrderRefundSource,
    val refundNeedProvider: RefundNeedApi,
    val httpClientSource: ApiModel,
) {

    /**
     * Every call wires a new set of objects; each cast throws ClassCastException unless its source
     * really is that component.
     */
    fun create(): RefundCoastViewModel {
        val menuInteractor: MenuInteractor = (menuSource as AppComponent).provideMenuInteractor()

        val httpClient: HttpClient = (httpClientSource as NetworkComponent).httpClient()

        val orderRefundRepository: RefundApiClient = RefundApiClient(httpClient)

        val refundNeedInteractor: RefundNeedInteractor =
            (refundNeedProvider as RefundNeedHolder).refundNeedInteractorProvider.get()

        val refundCoastUseCase: OrderRefundDataUseCaseImpl =
            OrderRefundDataUseCaseImpl(menuInteractor, refundNeedInteractor, orderRefundRepository)

        return RefundCoastViewModel(
            refundCoastUseCase
        )
    }
}
