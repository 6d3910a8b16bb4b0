package app.config

import androidx.core.graphics.toColorInt
import app.settings2.RemoteSettings
import app.settings2.Settings
import app.settings2.TordeLix
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The app-wide remote settings, loaded from the API `settings` endpoint
 * (ApiSettingsResponse: {"settings": {...}}) and kept in memory.
 *
 * The first observer loads them; syncSettings reloads them after an action that changes them on
 * the server (a store review, for example), and every observer gets the new value.
 */
class RemoteSettingsImpl(
    private val httpClient: HttpClient
) : RemoteSettings {

    /** The last loaded settings; null until the first load. Callers may replace the value locally. */
    val settingsState = MutableStateFlow<Settings?>(null)

    private val loadMutex = Mutex()

    override fun observeSettings(): Flow<Settings> = flow {
        if (settingsState.value == null) {
            loadMutex.withLock {
                // Another observer may have loaded them while this one waited.
                if (settingsState.value == null) {
                    settingsState.value = fetchSettings()
                }
            }
        }
        emitAll(settingsState.filterNotNull())
    }

    /** Loads the settings from the API again and publishes them. */
    suspend fun syncSettings() {
        loadMutex.withLock {
            settingsState.value = fetchSettings()
        }
    }

    private suspend fun fetchSettings(): Settings {
        val response = httpClient
            .request("settings") {
                method = HttpMethod.Get
            }
            .call
            .body<JsonObject>()
        return response.getValue("settings").jsonObject.toSettings()
    }

    /**
     * Maps the API settings to the domain ones. Absent flags are false and absent lists empty, as
     * in the API's defaults.
     */
    private fun JsonObject.toSettings(): Settings {
        val abTests: Map<String?, String?> = this["ab_tests"]?.takeIf { it is JsonObject }?.jsonObject
            ?.mapValues { (_, value) -> value.jsonPrimitive.contentOrNull }
            ?: emptyMap()
        // questions: [{question_id, event_trigger}] -> event trigger to question id.
        val activeCsat = linkedMapOf<String?, Any?>()
        this["questions"]?.takeIf { it !is JsonNull }?.jsonArray?.forEach { item ->
            val question = item.jsonObject
            val trigger = question.getValue("event_trigger").jsonPrimitive.content
            activeCsat[trigger] = question.getValue("question_id").jsonPrimitive.content
        }
        // fake_doors: [{id, type, background, image_url, description}] -> door type to door.
        val activeTordeLix = linkedMapOf<String?, Any?>()
        this["fake_doors"]?.takeIf { it !is JsonNull }?.jsonArray?.forEach { item ->
            val door = item.jsonObject
            val type = door["type"]?.jsonPrimitive?.contentOrNull
            activeTordeLix[type] = TordeLix(
                imageUrl = door["image_url"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                id = door.getValue("id").jsonPrimitive.int,
                backgroundColor = door["background"]?.jsonPrimitive?.contentOrNull?.toColorInt() ?: -1,
                description = door["description"]?.jsonPrimitive?.contentOrNull.orEmpty()
            )
        }
        return Settings(
            updateStatus = this["update_status"]?.jsonPrimitive?.contentOrNull.orEmpty(),
            abTests = abTests,
            showNewUserStories = flag("menu_stories_shown"),
            showStoreReview = flag("store_review"),
            newBadgesEnabled = flag("menu_badges_enabled"),
            activeCsat = activeCsat,
            activeTordeLix = activeTordeLix,
            galveNor = flag("galvenor"),
            sberSpasibo = flag("sber_spasibo_loyalty_enabled")
        )
    }

    private fun JsonObject.flag(name: String): Boolean =
        this[name]?.jsonPrimitive?.booleanOrNull ?: false
}
