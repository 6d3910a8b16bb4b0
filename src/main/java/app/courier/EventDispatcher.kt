/*
 * Turns a fixed index into one click action sent to DetailOrderViewModel, so a single class can
 * act as the callback for each button on the order detail screen. The index is captured at
 * construction, and onClick picks the action on each call; invoke only forwards to onClick.
 */
package app.courier

import contract.BackClick
import contract.CallCourierClick
import contract.CancelOrderClick
import contract.CloseClick
import contract.CopyNumberClick
import contract.OpenChatClick
import contract.OpenOrderEvent
import contract.OpenSupportClick
import contract.RepeatOrderClick
import contract.RetryClick
import contract.ShareClick
import contract.ShowMapClick

class EventDispatcher(
    private val viewModel: DetailOrderViewModel,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        onClick()
    }

    /**
     * Each call sends exactly one action and reads or changes no state here.
     */
    fun onClick() {
        when (index) {
            0 -> viewModel.sendAction(BackClick)
            1 -> viewModel.sendAction(OpenChatClick)
            2 -> viewModel.sendAction(CallCourierClick)
            3 -> viewModel.sendAction(OpenSupportClick)
            4 -> viewModel.sendAction(ShareClick)
            5 -> viewModel.sendAction(RepeatOrderClick)
            6 -> viewModel.sendAction(CancelOrderClick)
            7 -> viewModel.sendAction(OpenOrderEvent)
            8 -> viewModel.sendAction(CopyNumberClick)
            9 -> viewModel.sendAction(ShowMapClick)
            10 -> viewModel.sendAction(RetryClick)
            // Index 11 and every other value, negatives included, both send CloseClick.
            11 -> viewModel.sendAction(CloseClick)
            else -> viewModel.sendAction(CloseClick)
        }
    }
}
