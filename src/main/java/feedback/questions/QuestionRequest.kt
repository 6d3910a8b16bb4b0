package feedback.questions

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
}
