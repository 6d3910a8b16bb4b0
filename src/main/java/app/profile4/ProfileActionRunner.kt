/*
 * Click callback that maps an integer kind to one profile click event and dispatches it to the
 * view model.
 */
package app.profile4

import app.navigation4.AddressesClick
import app.navigation4.BonusesClick
import app.navigation4.CloseClick
import app.navigation4.OrdersClick
import app.navigation4.PaymentMethodClick
import app.navigation4.ProfileNameClick

class ProfileActionRunner(private val kind: Int, private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        // Kinds 1 and 5 both send ProfileNameClick, and kind 6 or any other value, negatives
        // included, sends PaymentMethodClick; kind 0 builds a fresh CloseClick, which handleEvent
        // matches by type rather than by identity.
        when (kind) {
            0 -> viewModel.dispatch(CloseClick())
            1 -> viewModel.dispatch(ProfileNameClick.INSTANCE)
            2 -> viewModel.dispatch(BonusesClick.INSTANCE)
            3 -> viewModel.dispatch(AddressesClick.INSTANCE)
            4 -> viewModel.dispatch(OrdersClick.INSTANCE)
            5 -> viewModel.dispatch(ProfileNameClick.INSTANCE)
            6 -> viewModel.dispatch(PaymentMethodClick.INSTANCE)
            else -> viewModel.dispatch(PaymentMethodClick.INSTANCE)
        }
    }
}
