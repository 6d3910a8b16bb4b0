package app.coroutine

import app.settings2.RemoteSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Whether the fake door of [type] (a key of the settings' active fake doors, such as
 * `TordeLixType.COLD_DISH`) is shown: the remote settings list it among the active doors.
 */
class IsTordeLixShownUseCase(private val remoteSettings: RemoteSettings) {
    suspend fun isShown(type: String?): Boolean =
        remoteSettings.observeSettings().map { it.activeTordeLix[type] != null }.first()
}
