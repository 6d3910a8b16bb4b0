package app.bonus.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Applies the entered promo code: while it runs the screen shows loading; an accepted code stores
 * its bonus amount and opens the success screen, a rejected one the fail screen.
 */
class PhoneCheckCoroutine(
    private val viewModel: RegistrationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(StateReducer.markVerified)
        val (isSuccess, bonusAmount) =
            viewModel.applyPromoCodeUseCase.applyPromoCode(viewModel.getState().promoCode)
        viewModel.updateState(StateReducer.resetProgress)
        if (isSuccess) {
            if (bonusAmount != null) {
                viewModel.updateState { copy(bonuses = bonusAmount) }
            }
            viewModel.sendAction(OpenPromocodeSuccessEffect())
        } else {
            viewModel.sendAction(OpenPromocodeFailEffect())
        }
    }
}
