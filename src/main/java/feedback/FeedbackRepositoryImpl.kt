package feedback

import app.feedback.model.Feedback
import app.feedback.model.FeedbackSource
import app.feedback.model.FeedbackStatus
import app.feedback.model.Item
import app.feedback.serialization.FeedbackLikeResponseDto
import app.feedback.serialization.LastFeedbackDto
import app.feedback.serialization.NegativeFeedbackResponseDto
import app.feedback2.FeedbackLikeResult
import app.feedback2.NegativeFeedbackStructure
import app.feedback2.Option
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * The order-feedback API on the app's HTTP client. The widget the request comes from goes as the
 * "source" parameter.
 */
class FeedbackRepositoryImpl(
    private val httpClient: HttpClient,
) : FeedbackRepository {

    override suspend fun getFeedback(orderId: String): Feedback? =
        httpClient.get { url("orders/$orderId/feedback") }.toFeedback()

    override suspend fun getFeedbacks(): Feedback? =
        httpClient.get { url("feedback/last") }.toFeedback()

    override suspend fun postOrderEvent(orderId: String) {
        httpClient.post {
            url("orders/events")
            setBody(OrderEventsRequest(orderId))
        }
    }

    override suspend fun likeFeedback(feedbackId: String, preventClose: FeedbackSource): FeedbackLikeResult? {
        val response = httpClient.post {
            url("feedback/$feedbackId/like")
            parameter("source", preventClose.name.lowercase())
        }
        return FeedbackLikeResult(response.body<FeedbackLikeResponseDto>().showDishesRate)
    }

    /** [points] is the order number shown in the questions; [source] the disliked feedback. */
    override suspend fun dislikeFeedback(
        orderId: String,
        points: String,
        source: String?,
        preventClose: FeedbackSource
    ): NegativeFeedbackStructure? {
        val response = httpClient.post {
            url("orders/$orderId/feedback/dislike")
            parameter("feedback_id", source)
            parameter("source", preventClose.name.lowercase())
        }
        val question = response.body<NegativeFeedbackResponseDto>().question ?: return null
        return NegativeFeedbackStructure(
            orderId = orderId,
            orderNumber = points,
            questionId = question.questionId.orEmpty(),
            answerId = question.answerId.orEmpty(),
            button = question.button.orEmpty(),
            options = question.options.orEmpty().map { Option(it.value.orEmpty(), it.message.orEmpty()) },
            title = question.title.orEmpty(),
        )
    }

    override suspend fun dismissFeedback(orderId: String, preventClose: FeedbackSource) {
        httpClient.post {
            url("orders/$orderId/feedback/close")
            parameter("source", preventClose.name.lowercase())
        }
    }

    /** No content, or a feedback in a status the app doesn't know, means no feedback to ask. */
    private suspend fun HttpResponse.toFeedback(): Feedback? {
        if (status == HttpStatusCode.NoContent) return null
        val dto = body<LastFeedbackDto>()
        val status = FeedbackStatus.entries.find { it.name.equals(dto.status, ignoreCase = true) } ?: return null
        return Feedback(
            subtitle = dto.subtitle,
            number = dto.number,
            high = dto.high,
            low = dto.low,
            id = dto.id,
            orderId = dto.orderId,
            status = status,
            items = dto.items.map { Item(it.id, it.name, it.image) },
            showNewWidget = dto.showNewWidget,
        )
    }
}
