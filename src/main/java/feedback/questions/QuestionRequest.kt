package feedback.questions

import csat.Csat
import scope.CoroutineDispatchers
import io.ktor.client.HttpClient

/**
 * Shared state for the calls on one question; only answerId changes.
 */
class QuestionRequest(
    val httpClient: HttpClient,
    val dispatchers: CoroutineDispatchers,
    val questionId: String
) {
    // Filled in when the question is loaded; used in the answer path.
    var answerId: String? = null

    /** Closes the question without an answer; true when the server accepted it. */
    suspend fun closeQuestion(): Boolean = CloseQuestion(this).run()

    /** Sends the rating and comment as the answer; true when the server accepted it. */
    suspend fun submitAnswer(rating: Int, comment: String): Boolean = SubmitAnswer(this, rating, comment).run()

    /**
     * Loads the question (title, the five rating icons, comment title and button) and the screen
     * shown after the answer; keeps the question's answer id for [submitAnswer].
     */
    suspend fun loadCsat(): Csat = LoadCsat(this).run()
}
