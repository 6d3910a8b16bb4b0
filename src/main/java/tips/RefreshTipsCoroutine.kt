/*
 * Submits the pending order and then calls requestFeedbackIfNewWidget, in that order.
 */
package tips

class RefreshTipsCoroutine(val vm: TipsViewModel) {
    suspend operator fun invoke() {
        vm.submitPendingOrder()
        vm.requestFeedbackIfNewWidget()
    }
}
