package app.config

import androidx.core.graphics.toColorInt
import app.settings.ApiSettingsResponse
import app.settings.ConfigSettings
import app.settings.ContentInfo
import app.settings.Metadata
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
                    load(this@RemoteSettingsImpl)
                }
            }
        }
        emitAll(settingsState.filterNotNull())
    }

    /** Loads the settings from the API again and publishes them. */
    suspend fun syncSettings() {
        loadMutex.withLock {
            load(this)
        }
    }

    companion object {
        /**
         * Loads [owner]'s settings from the API and publishes them in its settingsState (the
         * static `load` that app.settings.FlowContinuation resumes). Callers hold loadMutex.
         */
        @JvmStatic
        suspend fun load(owner: RemoteSettingsImpl) {
            val state = owner.settingsState
            state.value = owner.fetchSettings()
        }
    }

    private suspend fun fetchSettings(): Settings {
        val response = httpClient
            .request("settings") {
                method = HttpMethod.Get
            }
            .call
            .body<ApiSettingsResponse>()
        return response.settings.toSettings()
    }

    /**
     * Maps the API settings to the domain ones. Absent flags are false and absent lists empty, as
     * in the API's defaults.
     */
    private fun ConfigSettings.toSettings(): Settings {
        @Suppress("UNCHECKED_CAST")
        val abTests = attributes as Map<String?, String?>
        // questions: [{question_id, event_trigger}] -> event trigger to question id.
        val activeCsat = linkedMapOf<String?, Any?>()
        items?.forEach { item ->
            val question = item as Metadata
            activeCsat[question.value] = question.key
        }
        // fake_doors: [{id, type, background, image_url, description}] -> door type to door.
        val activeTordeLix = linkedMapOf<String?, Any?>()
        tags?.forEach { item ->
            // ContentInfo holds the door's id, type, background, image_url and description in
            // that order.
            val door = item as ContentInfo
            activeTordeLix[door.name] = TordeLix(
                imageUrl = door.description.orEmpty(),
                id = door.version,
                backgroundColor = door.author?.toColorInt() ?: -1,
                description = door.url.orEmpty()
            )
        }
        return Settings(
            updateStatus = label.orEmpty(),
            abTests = abTests,
            showNewUserStories = enabled == true,
            showStoreReview = editable == true,
            newBadgesEnabled = visible == true,
            activeCsat = activeCsat,
            activeTordeLix = activeTordeLix,
            galveNor = required == true,
            sberSpasibo = readOnly == true
        )
    }
}
