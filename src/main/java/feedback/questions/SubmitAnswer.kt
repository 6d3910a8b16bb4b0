/*
 * Sends the rating and comment with PUT to the question's answer path, using the answerId stored
 * by LoadCsat; toResult turns the status into the result.
 */
package feedback.questions

import app.model.extra.SendCsatRequest
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import network.toResult

class SubmitAnswer(
    private val request: QuestionRequest,
    private val rating: Int,
    private val comment: String
) {

    suspend fun run() = request.httpClient.put(
        "questions/${request.questionId}/answers/${request.answerId}"
    ) {
        setBody(SendCsatRequest(rating, comment))
    }.status.toResult()
}
