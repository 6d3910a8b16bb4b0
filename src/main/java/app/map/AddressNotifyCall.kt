package app.map

import app.serial.NotifyAfterKitchenReadyRequest
import httpclient.RequestBuilder
import httpclient.content.OutgoingContent
import httpclient.http.HttpMethod
import io.ktor.client.statement.HttpStatement as RequestExecutor
import requestsetup.ApplicationInitializer
import typeinfo.TypeInfoFactory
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
        // Any failure while building or sending the request, including a non-success response if
        // the executor throws on one, gives false instead of propagating.
        return try {
            val client = source.kitchenHttpClient
            val builder = RequestBuilder()
            ApplicationInitializer.url(builder, "addresses/notify")
            val body: Any = NotifyAfterKitchenReadyRequest(latitude, longitude, address)
            // Ready-made content is sent as is; anything else is serialized by its declared type
            if (body is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                builder.body = body
                val type = typeOf<NotifyAfterKitchenReadyRequest>()
                // The full reflected type is passed along with the class so the serializer can
                // pick the matching encoder.
                builder.bodyType = TypeInfoFactory.create(type.javaType, NotifyAfterKitchenReadyRequest::class, type)
            }
            builder.method = HttpMethod.POST
            // Success means only that execute returned without throwing; the response body is
            // never read.
            RequestExecutor(builder, client).execute()
            true
        } catch (e: Exception) {
            false
        }
    }
}
