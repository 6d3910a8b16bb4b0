/*
 * Waits 1.5 seconds, then reloads the profile with the given promo code through the view model's
 * interactor.
 */
package app.bonuses2

import kotlinx.coroutines.delay

internal class DelayedPromoMessage(
    private val viewModel: BonusesViewModel,
    private val promoCode: String
) {


    suspend operator fun invoke() {
        delay(1500)
        viewModel.profileDataInteractor.loadProfile(promoCode)
    }
}
