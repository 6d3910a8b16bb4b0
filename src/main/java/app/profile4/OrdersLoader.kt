/*
 * Fetches large slider promos for an order id and overwrites the view model's marketing banners
 * with them.
 */
package app.profile4

import kotlinx.collections.immutable.toImmutableList

class OrdersLoader(private val viewModel: ProfileViewModel, private val orderId: String) {
    suspend fun load() {
        val promos = viewModel.bannersUseCase.fetchSliderLarge(orderId)
        viewModel.updateState { copy(marketingBanners = promos.toImmutableList()) }
    }
}
