package app.feedback

class EventDispatchLambda(val viewModel: TordeLixViewModel, val eventIndex: Int) : () -> Unit {

    private fun dispatchEvent() {
        // Index 1 sends the rating. Every other index, including 0 and 2, dispatches
        // CloseClickedEvent.
        when (eventIndex) {
            0 -> viewModel.dispatch(event = CloseClickedEvent)
            1 -> viewModel.dispatch(event = SendRatingEvent)
            2 -> viewModel.dispatch(event = CloseClickedEvent)
            else -> viewModel.dispatch(event = CloseClickedEvent)
        }
    }

    override fun invoke() {
        dispatchEvent()
    }
}
