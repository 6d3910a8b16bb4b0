package app.update.data

import app.settings2.RemoteSettings
import kotlinx.coroutines.flow.first

/** Reads whether the installed app version should be updated, from the remote settings. */
class UpdateRepository(private val remoteSettings: RemoteSettings) {

    /** The update status the server sets for this app version. */
    suspend fun getUpdateStatus(): String = remoteSettings.observeSettings().first().updateStatus
}
