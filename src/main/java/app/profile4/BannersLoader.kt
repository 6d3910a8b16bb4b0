/*
 * Fetches promos for the profile basket once and replaces the view model's marketing banners with
 * them.
 */
package app.profile4

import promo.BasketKind
import kotlinx.collections.immutable.toImmutableList

class BannersLoader(private val viewModel: ProfileViewModel) {
    suspend fun load() {
        val promos = viewModel.bannersUseCase.getPromosFor(BasketKind.PROFILE)
        viewModel.updateState { copy(marketingBanners = promos.toImmutableList()) }
    }
}
