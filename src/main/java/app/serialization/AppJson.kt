package app.serialization

import kotlinx.serialization.json.Json

/**
 * The app's JSON reader for payloads that come as strings (the SberPay bridge's messages): unknown
 * keys ignored, as in the API client's [JsonSetup].
 */
object AppJson {
    val json = Json { ignoreUnknownKeys = true }
}
