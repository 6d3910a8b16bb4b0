package app.profilecontrol

import app.effects.PaymentsUseCase
import app.profile4.ProfileViewModel
import profile.domain.ProfileDataInteractor
import promo.BannersUseCase

/**
 * The profile screen's component (app.addresses.LazyProvider kind 20, ViewModelFactory kind 12):
 * builds the profile view model over the user's profile, payment methods and promo banners.
 */
class ProfileController(
    private val profileDataInteractor: ProfileDataInteractor,
    private val paymentsUseCase: PaymentsUseCase,
    private val bannersUseCase: BannersUseCase,
) {
    fun create(): ProfileViewModel = ProfileViewModel(profileDataInteractor, paymentsUseCase, bannersUseCase)
}
