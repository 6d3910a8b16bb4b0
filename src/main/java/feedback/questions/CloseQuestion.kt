/*
 * Closes the question with a bodyless POST to questions/{id}/close and turns the response status
 * into the result through toResult.
 */
package feedback.questions

import io.ktor.client.request.post
import network.toResult

class CloseQuestion(private val request: QuestionRequest) {

    suspend fun run() = request.httpClient.post(
        "questions/${request.questionId}/close"
    ).status.toResult()
}
