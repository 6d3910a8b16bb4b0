package questionanswer

import app.answers.QuestionAnswerState
import app.basket.QuestionAnswerFetcher
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent

class QuestionAnswerViewModel(
    private val questionAnswerUseCase: QuestionAnswerFetcher,
) : StateStore<QuestionAnswerState, StoreEvent>(
    initialState = QuestionAnswerState(),
    logName = "QuestionAnswerViewModel",
) {

    init {
        StateStore.launch(this) {
            // Loading is flagged before the fetch starts.
            updateState { copy(loading = true) }
            val questionAnswer = questionAnswerUseCase.fetchQuestionAnswer()
            // A null result clears the loading flag without setting data.
            if (questionAnswer != null) {
                updateState { copy(data = questionAnswer, loading = false) }
            } else {
                updateState { copy(loading = false) }
            }
        }
    }

    /** The screen's state: loading, then the answer. */
    val state get() = stateFlow

    // This screen reacts to no events.
    override fun handleEvent(event: StoreEvent) {}
}
