package app.settings

import app.settings2.FeatureApi
import app.settings2.RemoteSettings

/**
 * The remote settings feature as the app registers it: hands out the one RemoteSettings
 * repository it was built with.
 */
class DefaultFeatureApi(
    private val remoteSettings: RemoteSettings,
) : FeatureApi {

    fun getRemoteSettings(): RemoteSettings = remoteSettings

    override fun remoteSettings(): RemoteSettings = remoteSettings
}
