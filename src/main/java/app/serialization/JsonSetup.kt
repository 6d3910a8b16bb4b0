package app.serialization

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Content negotiation of the API client (MultiCaseLambda kind 8): JSON bodies, unknown keys
 * ignored, the DTOs' contextual dates read with PrimarySerializers.
 */
object JsonSetup {

    @JvmField
    val block: ContentNegotiation.Config.() -> Unit = {
        json(Json { ignoreUnknownKeys = true; serializersModule = PrimarySerializers.module })
    }
}
