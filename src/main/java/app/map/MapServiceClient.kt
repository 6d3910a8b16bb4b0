package app.map

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The HTTP client of one of the map screen's outside services at [baseUrl] (the address
 * suggestions, the geocoder; [MapRemoteSource] takes them by slot): requests go to paths under
 * [baseUrl] with JSON bodies, answers are read as JSON with unknown keys ignored, and a failed
 * status throws, as the app's other clients do.
 */
fun MapServiceClient(baseUrl: String): HttpClient = HttpClient(OkHttp) {
    expectSuccess = true
    defaultRequest {
        url.takeFrom(baseUrl)
        contentType(ContentType.Application.Json)
    }
    install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
}
