/*
 * Marker holding an OrderListApi, which is stored typed as OrdersListSource.
 */
package app.flow3

import orders.repository.OrdersListSource
import orders.network.OrderListApi

class OrdersListRepositoryHolder(
    ordersListRepository: OrderListApi,
) : Marker {

    val ordersListRepository: OrdersListSource = ordersListRepository

}
