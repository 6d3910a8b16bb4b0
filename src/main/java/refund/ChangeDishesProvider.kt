/*
 * Builds a ChangeDishesViewModel by wiring its dependencies by hand from component objects that
 * arrive typed as broader interfaces. create() downcasts each source to its real component type
 * and takes a menu interactor, an HTTP client and a refund-need interactor from them. It wraps the
 * client in a RefundApiClient and joins these into a data use case, plus a state use case seeded
 * from dishesState.
 */
package refund

import app.state2.ChangeDishesViewModel
import app.di2.AppComponent
import io.ktor.client.HttpClient
import startup.LaunchRepository
import app.model.MenuInteractor
import app.model5.ApiModel
import di2.AppComponent as NetworkComponent
import products.ProductsApi
import refund.api.RefundApiClient
import refundneed.RefundNeedInteractor
import app.refund.RefundFlowHandler as ChangeDishesDataUseCaseImpl
import refundusecase.ChangeDishesStateUseCaseImpl

class ChangeDishesProvider(
    val context: LaunchRepository,
    val menuSource: ProductsApi,
    val refundNeedProvider: RefundNeedApi,
    val httpClientSource: ApiModel,
    val dishesState: Int?
) {

    /**
     * Each call builds a fresh graph, including a new RefundApiClient; every cast throws
     * ClassCastException if its source is not that component type.
     */
    fun create(): ChangeDishesViewModel {
        val menuInteractor: MenuInteractor = (menuSource as AppComponent).provideMenuInteractor()

        val httpClient: HttpClient = (httpClientSource as NetworkComponent).httpClient()

        val refundRepository: RefundApiClient = RefundApiClient(httpClient)

        val refundNeedInteractor: RefundNeedInteractor =
            (refundNeedProvider as RefundNeedHolder).refundNeedInteractorProvider.get()

        val changeDishesDataUseCase: ChangeDishesDataUseCaseImpl =
            ChangeDishesDataUseCaseImpl(menuInteractor, refundNeedInteractor, refundRepository)

        // dishesState must be non-null by the time create() runs, since !! throws
        // NullPointerException otherwise.
        val changeDishesStateUseCase: ChangeDishesStateUseCaseImpl =
            ChangeDishesStateUseCaseImpl(dishesState!!)

        return ChangeDishesViewModel(changeDishesDataUseCase, changeDishesStateUseCase)
    }
}
