package app.profile4

import promo.BasketKind
import animation2.ItemsLambda

class BannersLoader(private val viewModel: ProfileViewModel) {
    suspend fun load() {
        // Fetches the profile-screen promos once and applies them in a single update.
        viewModel.updateState(
            ItemsLambda(
                29,
                viewModel.bannersUseCase.getPromosFor(BasketKind.PROFILE)
            )
        )
    }
}
