/*
 * Sends a user's negative feedback on an answer to a backend and returns where the app should go
 * next. submitAnswer builds a PUT request from the question and answer ids and attaches the
 * reasons and comment as one body object. It runs the request on the injected Ktor client and
 * decodes the reply into a response object. Only that object's destination string is returned.
 */
package feedback

import app.feedback.serialization.NegativeFeedbackAnswerDto
import app.feedback.serialization.NegativePointsResponseDto
import hr.DislikeRepositoryPort
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

class NegativePointsRepository(
    private val httpClient: HttpClient,
) : DislikeRepositoryPort {
    override suspend fun submitAnswer(
        questionId: String,
        answerId: String,
        reasons: List<String>,
        comment: String,
    ): String {
        // The path has no scheme or host here; only the two ids are inserted into it.
        val request = HttpRequestBuilder().apply { url("questions/$questionId/answers/$answerId") }
        val body = NegativeFeedbackAnswerDto(
            reasons = reasons,
            comment = comment
        )
        // The body is serialized according to its declared type
        request.setBody(body)
        // Without this line, Ktor's default GET would be sent instead of PUT.
        request.method = HttpMethod.Put
        val response = HttpStatement(request, httpClient).execute()
        // The response is decoded by its declared type.
        val dto = response.body<NegativePointsResponseDto>()
        // Only the destination reaches the caller.
        return dto.destination
    }

}
