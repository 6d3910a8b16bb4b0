package app.analytics4

import android.app.Application
import analytics.dto.EventDto
import app.json.toJsonObject
import app.launch.LaunchRepository
import app.platform.CoroutineDispatchers
import app.session.sessionStartTime
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.h4_2
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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

    override val coroutineContext: CoroutineContext = dispatchers.dispatcher

    init {
        h4_2.a(Any())
        h4_2.a(0)
    }

    private val environments = mutableMapOf<String, Any>()

    init {
        e_2.u()
    }

    override fun getEnvironments(): Map<String, Any> = environments

    @Synchronized
    override fun addEnvironments(vararg environments: Pair<String, Any>) {
        this.environments += environments
    }

    override fun logEvent(event: String, vararg params: Pair<String, Any>) {
        val params = params.toMap()
        launch {
            val timeSpent = if (sessionStartTime != 0L) System.currentTimeMillis() - sessionStartTime else 0L
            val entry = synchronized(this@DarkStairsAnalyticsTracker) {
                val data = params.toMutableMap()
                data["SESSION_TIMER"] = timeSpent
                data.putAll(environments)
                DarkStairsEventEntry(
                    name = event,
                    data = data.toJsonObject().toString()
                )
            }
            try {
                httpClient.post {
                    url("darkstairs")
                    setBody(EventDto(entry.name, Json.decodeFromString(JsonObject.serializer(), entry.data)))
                }
            } catch (e: Exception) {
                // A failed event is dropped
            }
        }
    }
}
