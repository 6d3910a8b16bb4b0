package app.courier

import app.ui.events.DetailOrderScreenState
import app.ui.events.OpenNegativeFeedbackEvent
import coroutines.ModifyStateLambda

class ToggleHandler(
    private val viewModel: DetailOrderViewModel,
    private val index: Int,
) : (Any?) -> Unit {

    /**
     * From invoke, indices 0, 1 and 3 map to reducer ids 8, 9 and 10.
     */
    fun onToggle(enabled: Boolean) {
        when (index) {
            0 -> viewModel.updateState { ModifyStateLambda(8, enabled)(this) as DetailOrderScreenState }
            1 -> viewModel.updateState { ModifyStateLambda(9, enabled)(this) as DetailOrderScreenState }
            // Index 2 acts only when switched on with negative-feedback questions present;
            // switching off does nothing.
            2 -> if (enabled && viewModel.feedbackDislikeUseCase.state.value != null) {
                viewModel.sendAction(OpenNegativeFeedbackEvent())
            }
            else -> viewModel.updateState { ModifyStateLambda(10, enabled)(this) as DetailOrderScreenState }
        }
    }

    /**
     * Every index expects a Boolean and throws otherwise. Index 4 (a dismissed feedback) reaches
     * the else branch of onToggle like index 3.
     */
    override fun invoke(value: Any?) {
        onToggle(value as Boolean)
    }
}
