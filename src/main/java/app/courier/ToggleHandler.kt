package app.courier

import contract.SendFeedbackAction
import contract.ShowCodeAction
import errors.ShowableException
import coroutines.ToggleReducer
import model.FeedbackAnswer

class ToggleHandler(
    private val viewModel: DetailOrderViewModel,
    private val index: Int,
) : (Any?) -> Unit {

    /**
     * From invoke, indices 0, 1 and 3 map to reducer ids 8, 9 and 10.
     */
    fun onToggle(enabled: Boolean) {
        when (index) {
            0 -> viewModel.updateState(ToggleReducer(8, enabled))
            1 -> viewModel.updateState(ToggleReducer(9, enabled))
            // Index 2 acts only when switched on with a code present; switching off does nothing.
            2 -> if (enabled && viewModel.codeRepository.code.value != null) {
                viewModel.dispatch(ShowCodeAction())
            }
            else -> viewModel.updateState(ToggleReducer(10, enabled))
        }
    }

    /**
     * Indices 0 to 3 throw unless the value is a Boolean; other indices expect a FeedbackAnswer or
     * null.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> onToggle(value as Boolean)
            1 -> onToggle(value as Boolean)
            2 -> onToggle(value as Boolean)
            3 -> onToggle(value as Boolean)
            else -> {
                // Any other index handles a feedback answer for the current order
                val answer = value as FeedbackAnswer?
                val order = viewModel.currentState.order
                if (order != null) {
                    // A null answer is sent as negative.
                    val positive = answer?.isPositive ?: false
                    viewModel.dispatch(SendFeedbackAction(order.id, positive))
                } else {
                    // Without a current order the answer is not sent; an error is shown instead.
                    viewModel.errorSender.send(ShowableException(null))
                }
            }
        }
    }
}
