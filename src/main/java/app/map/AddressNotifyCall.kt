/*
 * Sends one POST to the relative path addresses/notify on the kitchen client taken from
 * MapRemoteSource. The body carries the latitude, longitude and address given at construction.
 * notify builds the request in order (URL, typed body, method) before executing it, and returns a
 * Boolean that says only whether the call went through.
 */
package app.map

import app.serial.NotifyAfterKitchenReadyRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.content.OutgoingContent
import io.ktor.http.HttpMethod
import io.ktor.client.statement.HttpStatement as RequestExecutor
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AddressNotifyCall(
    private val source: MapRemoteSource,
    private val latitude: Double,
    private val longitude: Double,
    private val address: String
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun notify(): Boolean {
        // Any Exception from building or executing the request gives false; true only means
        // execute() returned without throwing.
        return try {
            val client = source.kitchenHttpClient
            val builder = HttpRequestBuilder()
            builder.url("addresses/notify")
            val body: Any = NotifyAfterKitchenReadyRequest(latitude, longitude, address)
            // Ready-made content is sent as is; anything else is serialized by its declared type
            // (setBody keeps no body type for ready-made content.)
            if (body is OutgoingContent) {
                builder.setBody(body, typeInfoImpl(OutgoingContent::class.java, OutgoingContent::class, null))
            } else {
                val type = typeOf<NotifyAfterKitchenReadyRequest>()
                // typeOf keeps the full Kotlin type, so the serializer is chosen by the declared
                // type.
                builder.setBody(body, typeInfoImpl(type.javaType, NotifyAfterKitchenReadyRequest::class, type))
            }
            builder.method = HttpMethod.Post
            RequestExecutor(builder, client).execute()
            true
        } catch (e: Exception) {
            false
        }
    }
}
