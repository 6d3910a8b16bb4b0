package app.flow3

import app.storage.OrdersListSource
import orders.network.OrderListApi

class OrdersListRepositoryHolder(
    ordersListRepository: OrderListApi,
) : OrdersListMarker {

    /**
     * Exposed as OrdersListSource, while callers must supply an OrderListApi.
     */
    val ordersListRepository: OrdersListSource = ordersListRepository

}
