package app.coroutines5

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Suspending action that receives a callback: the callback builds the request body from the Json
 * instance, and the action returns the decoded response.
 */
interface SuspendableAction<T> {
    suspend fun runSuspending(requestConfig: (Json) -> JsonElement): T
}
