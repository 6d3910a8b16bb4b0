package app.csat

import csat.CsatAnswerSaver
import csat.CsatRemover
import csat.CsatSender
import app.coroutines4.StateStore as BaseStoreViewModel

class CsatViewModel(
    private val closeCsatUseCase: CsatSender,
    private val getCsatUseCase: CsatRemover,
    private val sendRatingUseCase: CsatAnswerSaver,
) : BaseStoreViewModel<CsatUiState, CsatEvent>(CsatUiState.EMPTY, "CsatViewModel") {

    /** The screen's current state and its updates. */
    private val state get() = stateFlow

    init {
        launch {
            val csat = getCsatUseCase.removeCsat()
            // When nothing comes back, there is nothing to show, so the screen is dismissed at
            // once.
            if (csat == null) {
                sendAction(DismissEvent)
            } else {
                updateState { copy(csat = csat) }
            }
        }
    }

    override fun handleEvent(event: CsatEvent) {
        when (event) {
            is CommentChangedEvent -> updateState { copy(comment = event.text) }
            is TordeLixQuestion -> updateState { copy(selectedRating = event.value) }
            SubmitEvent -> {
                if (state.value.canSubmit) {
                    // This is set before saving, so a later Close only dismisses and never saves
                    // or sends again.
                    updateState { copy(showSuccess = true) }
                    launch {
                        // -1 is saved when there is no rating, which happens when only a comment
                        // was required.
                        val rating = state.value.selectedRating ?: -1
                        val comment = state.value.comment
                        sendRatingUseCase.saveAnswer(rating, comment)
                    }
                }
            }
            CloseEvent -> {
                launch {
                    if (state.value.showSuccess) {
                        sendAction(DismissEvent)
                    } else {
                        // A selected but unsent rating is sent without a comment before closing
                        if (state.value.selectedRating != null) {
                            sendRatingUseCase.saveAnswer(
                                state.value.selectedRating ?: -1,
                                ""
                            )
                        }
                        // This is reached only when closing without a successful submit.
                        closeCsatUseCase.sendCsat()
                        sendAction(DismissEvent)
                    }
                }
            }
        }
    }
}
