/*
 * Sends a POST to the relative "orders" path with a JSON body built by the caller, and decodes the
 * reply as a CreateOrderDataDto.
 */
package app.coroutines5

import app.api.session.CreateOrderDataDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class OrderCreator(
    private val httpClient: HttpClient,
) : SuspendableAction<CreateOrderDataDto> {

    override suspend fun runSuspending(requestConfig: (Json) -> JsonElement): CreateOrderDataDto {
        return httpClient.post("orders") {
            // The callback receives the default Json instance and supplies the entire body
            // unchanged.
            setBody(requestConfig(Json))
        }.body<CreateOrderDataDto>()
    }
}
