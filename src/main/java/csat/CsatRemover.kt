package csat

import app.config.RemoteSettingsImpl as SettingsStore
import app.settings2.RemoteSettings
import kotlinx.coroutines.flow.first
import feedback.questions.QuestionRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

class CsatRemover(
    private val csatRepository: QuestionRequest,
    private val remoteSettings: RemoteSettings
) {
    /**
     * Any exception other than cancellation, including one from the settings step after a successful load, returns null
     * and discards the loaded csat.
     */
    suspend fun removeCsat(): Csat? {
        return try {
            val csat = withContext(csatRepository.dispatchers.io) {
                csatRepository.loadCsat()
            }

            val remote = (remoteSettings as SettingsStore).observeSettings().first()
            // Only the first key whose value equals questionId is taken; no match removes nothing.
            val csatKey = remote.activeCsat
                .entries
                .firstOrNull { it.value == csatRepository.questionId }
                ?.key
            // Drop the shown csat from the cached remote settings.
            csatKey?.let { key ->
                val settingsState = (remoteSettings as SettingsStore).settingsState
                val value = settingsState.value
                // A null settings state is left as is.
                if (value != null) {
                    // A fresh map and copied value replace the state instead of mutating the held
                    // map.
                    val map = value.activeCsat.toMutableMap()
                    map.remove(key)
                    settingsState.value = value.copy(activeCsat = map)
                }
            }
            csat
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
