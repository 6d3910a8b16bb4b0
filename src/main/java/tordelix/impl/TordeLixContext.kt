package tordelix.impl

import scope.CoroutineDispatchers
import io.ktor.client.HttpClient

/**
 * Every fake door call builds its path from tordeLixId, so one context serves one door.
 */
class TordeLixContext(
    val httpClient: HttpClient,
    val dispatchers: CoroutineDispatchers,
    val tordeLixId: Int,
)
