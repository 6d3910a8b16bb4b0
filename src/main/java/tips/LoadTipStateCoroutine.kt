/*
 * Fetches feedback for the order; only a Success result is stored as pendingOrder, applied to the
 * state and published, and anything else returns silently.
 */
package tips

import app.feedback.model.Success
import app.platform.StateUpdate

class LoadTipStateCoroutine(val vm: TipsViewModel) {
    suspend operator fun invoke() {
        val f = vm.feedbackUseCase.findFeedback(vm.orderId)
        val order = (f as? Success)?.feedback ?: return
        vm.pendingOrder = order
        vm.updateState(StateUpdate(23, order))
        vm.publishState()
    }
}
