/*
 * Posts a tip to the relative "tips" path. It copies the caller's JSON object, adds the amount,
 * order ID and optional source, and decodes the reply as a CreateOrderDataDto.
 */
package app.coroutines5

import app.api.session.CreateOrderDataDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class TipPayment(
    private val httpClient: HttpClient,
    private val orderId: String,
    private val amount: Int,
    private val source: String?
) : SuspendableAction<CreateOrderDataDto> {

    /**
     * requestConfig must return a JsonObject. Any other JsonElement makes jsonObject throw inside
     * the request block, so no request is sent.
     */
    override suspend fun runSuspending(requestConfig: (Json) -> JsonElement): CreateOrderDataDto {
        return httpClient.post("tips") {
            // Extends the caller's JSON object with the tip fields
            val jsonMap = requestConfig(Json).jsonObject.toMutableMap().apply {
                // put replaces existing keys, so a caller-supplied "amount" or "order_id" is
                // overwritten by this instance's values.
                put("amount", JsonPrimitive(amount))
                put("order_id", JsonPrimitive(orderId))
                // A null source leaves the key out of the body entirely rather than sending a JSON
                // null.
                if (source != null) put("source", JsonPrimitive(source))
            }
            val payload = JsonObject(jsonMap)
            setBody(payload)
        }.body<CreateOrderDataDto>()
    }
}
