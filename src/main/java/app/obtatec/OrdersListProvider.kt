/*
 * Builds the orders list view model by wrapping an HTTP client in OrderListApi, a repository
 * holder and ConfigHolder, which the view model receives.
 */
package app.obtatec

import app.model5.ApiModel
import di2.AppComponent as ApiModelImpl
import app.orders.OrdersListViewModel
import app.flow3.OrdersListRepositoryHolder
import orders.network.OrderListApi
import startup.LaunchRepository
import appliances.AppliancesApi

class OrdersListProvider(
    val module: LaunchRepository,
    val httpClientProvider: ApiModel,
    val tokenProvider: AppliancesApi
) {
    fun buildOrdersList(): OrdersListViewModel {
        // Throws ClassCastException unless httpClientProvider is AppComponent, and
        // NullPointerException if its client is null.
        val httpClient = (httpClientProvider as ApiModelImpl).httpClient()!!
        val orderListHolder = OrderListApi(httpClient)
        val orderUseCase = OrdersListRepositoryHolder(
            orderListHolder
        )
        val creator = ConfigHolder(orderUseCase)

        return OrdersListViewModel(creator)
    }
}
