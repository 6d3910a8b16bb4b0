package app.settings2

import features.Feature

/**
 * Public API of the remote settings feature: hands out the app-wide RemoteSettings repository.
 */
interface FeatureApi : Feature {
    fun remoteSettings(): RemoteSettings
}
