package app.profile4

class OrdersLoader(private val viewModel: ProfileViewModel, private val orderId: String) {
    suspend fun load() {
        // Replaces the marketing banners with the large slider fetched for this id.
        viewModel.updateState(
            ProfileListUpdate(
                0,
                viewModel.bannersUseCase.fetchSliderLarge(orderId)
            )
        )
    }
}
