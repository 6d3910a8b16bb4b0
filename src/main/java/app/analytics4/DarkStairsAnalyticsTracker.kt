/*
 * Sends analytics events over HTTP. Each track call merges the caller's parameters with a session
 * timer and the shared environment values, then posts them as an EventDto from a coroutine on the
 * IO dispatcher. The environment setter, the getter and the merge in track all lock the same
 * monitor, so an event sees a consistent set of environment values. The merged map is first stored
 * in an entry as JSON text, then parsed back into a JsonObject for the request body. Failed posts
 * are dropped.
 */
package app.analytics4

import android.app.Application
import analytics.dto.EventDto
import app.json.toJsonObject
import startup.LaunchRepository
import scope.CoroutineDispatchers
import session.SessionClock.startTime as sessionStartTime
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import ru.veldarex.core.analytics.impl.internalanalytics.darkstairs.data.db.DarkStairsEventEntry
import kotlin.coroutines.CoroutineContext

class DarkStairsAnalyticsTracker(
    context: Application,
    repository: LaunchRepository,
    dispatchers: CoroutineDispatchers,
    private val httpClient: HttpClient
) : CoroutineScope, analytics2.AnalyticsTracker {

    override val coroutineContext: CoroutineContext = dispatchers.io

    init {
        MutableStateFlow(Any())
        MutableStateFlow(0)
    }

    /**
     * Holds the environment values, guarded by this instance's monitor and merged into every
     * event.
     */
    private val environments = mutableMapOf<String, Any?>()

    init {
        Mutex()
    }

    /**
     * Returns a copy, so later setEnvironments calls don't change a map a caller already holds.
     */
    @Synchronized
    override fun getEnvironments(): Map<String, Any?> = environments.toMap()

    @Synchronized
    override fun setEnvironments(vararg environments: Pair<String, Any?>) {
        // New pairs overwrite values for keys already present; nothing here removes a key.
        this.environments += environments
    }

    override fun track(event: String, vararg params: Pair<String, Any?>) {
        // Converted on the caller's thread; with duplicate keys the last pair wins, e.g.
        // ("a",1),("a",2) gives a=2.
        val params = params.toMap()
        launch {
            // Elapsed milliseconds since the session start, or 0 when no start is recorded; e.g.
            // start 1000 and now 4500 give 3500.
            val timeSpent = if (sessionStartTime != 0L) System.currentTimeMillis() - sessionStartTime else 0L
            val entry = synchronized(this@DarkStairsAnalyticsTracker) {
                val data = params.toMutableMap()
                data["SESSION_TIMER"] = timeSpent
                // Environment values go in last, so they override same-named params and
                // SESSION_TIMER.
                data.putAll(environments)
                DarkStairsEventEntry(
                    name = event,
                    params = data.toJsonObject().toString()
                )
            }
            try {
                httpClient.post {
                    url("darkstairs")
                    // The stored JSON text is parsed back into a JsonObject for the DTO body.
                    setBody(EventDto(entry.name, Json.decodeFromString(JsonObject.serializer(), entry.params)))
                }
            } catch (e: Exception) {
                // A failed event is dropped
            }
        }
    }
}
