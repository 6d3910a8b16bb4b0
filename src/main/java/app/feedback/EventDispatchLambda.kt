/*
 * No-argument callback that dispatches a fixed event to a TordeLixViewModel, chosen by eventIndex.
 * Index 1 sends SendRatingEvent; 0, 2 and every other index send CloseClickedEvent.
 */
package app.feedback

class EventDispatchLambda(val viewModel: TordeLixViewModel, val eventIndex: Int) : () -> Unit {

    private fun dispatchEvent() {
        when (eventIndex) {
            0 -> viewModel.dispatch(event = CloseClickedEvent.INSTANCE)
            1 -> viewModel.dispatch(event = SendRatingEvent.INSTANCE)
            2 -> viewModel.dispatch(event = CloseClickedEvent.INSTANCE)
            else -> viewModel.dispatch(event = CloseClickedEvent.INSTANCE)
        }
    }

    override fun invoke() {
        dispatchEvent()
    }
}
