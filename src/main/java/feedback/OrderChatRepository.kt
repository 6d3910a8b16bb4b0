package feedback

import app.feedback.serialization.DishesRateResponseDto
import app.feedback.serialization.DishesRateSendParamsDto
import evredor.RateDish
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import ports.ListRepositoryPort

/**
 * The dishes rating of an order, opened from the order's chat after a negative feedback.
 */
class OrderChatRepository(
    private val httpClient: HttpClient,
) : ListRepositoryPort {

    override suspend fun loadDishesToRate(orderId: String, parentAction: String): List<RateDish> {
        val request = HttpRequestBuilder().apply { url("orders/$orderId/dishes_rate") }
        request.parameter("action", parentAction)
        request.method = HttpMethod.Get
        val response = HttpStatement(request, httpClient).execute()
        val dto = response.body<DishesRateResponseDto>()
        return dto.items.map { RateDish(it.id, it.orderId, it.image, it.title) }
    }

    /**
     * [userId] is the order, [orderId] the dish, [position] the rate and [preventClose] the comment;
     * a vote not sent now is saved as a draft.
     */
    override suspend fun rateDish(userId: String, orderId: String, position: Int?, preventClose: String, forceRefresh: Boolean) {
        val request = HttpRequestBuilder().apply { url("orders/$userId/dishes_rate") }
        val body = DishesRateSendParamsDto(
            orderId = userId,
            comment = preventClose,
            id = orderId,
            status = if (forceRefresh) "sent" else "draft",
            rate = position,
        )
        request.setBody(body)
        request.method = HttpMethod.Put
        HttpStatement(request, httpClient).execute()
    }
}
