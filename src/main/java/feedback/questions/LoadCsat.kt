package feedback.questions

import app.csat.response.CsatResponse
import csat.CsatConfig
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.collections.immutable.persistentListOf

class LoadCsat(private val request: QuestionRequest) {

    suspend fun run(): CsatConfig {
        val answer = request.httpClient.get(
            "questions/${request.questionId}"
        ).body<CsatResponse>()
        // Must run before SubmitAnswer, whose path uses this id.
        request.answerId = answer.place.id
        return CsatConfig(
            title = answer.place.title,
            stars = answer.place.stars?.let {
                // Star values in order one to five, or null when the place has none.
                persistentListOf(it.one, it.two, it.three, it.four, it.five)
            },
            phone = answer.place.phone,
            website = answer.place.website,
            mode = answer.route.mode,
            origin = answer.route.origin,
            destination = answer.route.destination
        )
    }
}
