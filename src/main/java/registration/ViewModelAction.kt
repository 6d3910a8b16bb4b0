package registration

import app.bonus.flow.OnAddressSelectedEvent
import app.bonus.flow.RegistrationViewModel

/** Tells the registration flow that the address step is done. */
class ViewModelAction(private val viewModel: RegistrationViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(OnAddressSelectedEvent.instance)
    }
}
