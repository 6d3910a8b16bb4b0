package orders.repository

import app.order2.DetailOrder

/**
 * Changes how many appliances (cutlery sets) go with an order and returns the updated order.
 */
interface AppliancesNumberSource {
    suspend fun changeAppliancesNumber(newAppliancesNumber: Int, orderId: String): DetailOrder
}
