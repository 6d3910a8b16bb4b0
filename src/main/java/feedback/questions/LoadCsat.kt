/*
 * Fetches the question with GET questions/{id}, decodes it as a trip summary and maps its place
 * and route fields onto a Csat.
 */
package feedback.questions

import app.csat.response.TripSummary as CsatResponse
import csat.Csat
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.collections.immutable.persistentListOf

class LoadCsat(private val request: QuestionRequest) {

    suspend fun run(): Csat {
        val answer = request.httpClient.get(
            "questions/${request.questionId}"
        ).body<CsatResponse>()
        // SubmitAnswer builds its URL from answerId, so this load has to run before an answer is
        // sent.
        request.answerId = answer.place.description
        return Csat(
            title = answer.place.label,
            iconsUrl = answer.place.address?.let {
                // Null when address is null; otherwise these five strings in this fixed order.
                persistentListOf(it.title, it.subtitle, it.imageUrl, it.note, it.code)
            },
            commentTitle = answer.place.phone,
            sendButton = answer.place.website,
            successImageUrl = answer.route.mode,
            successTitle = answer.route.origin,
            successButton = answer.route.destination
        )
    }
}
