package app.settings

import app.config.RemoteSettingsImpl
import app.model5.ApiModel
import app.settings2.FeatureApi
import app.settings2.RemoteSettings
import di2.AppComponent
import features.FeatureRegistry

/**
 * The remote settings feature as the app registers it: hands out the one RemoteSettings
 * repository it was built with.
 */
class DefaultFeatureApi(
    private val remoteSettings: RemoteSettings,
) : FeatureApi {

    /**
     * The component as the feature graph builds it (app.onboarding.component.FeatureFactory type
     * 0): its settings repository loads through the registered network feature's client.
     */
    constructor() : this(
        RemoteSettingsImpl(
            ((FeatureRegistry.providers[ApiModel::class.java]?.get() as? ApiModel
                ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")) as AppComponent).httpClient(),
        ),
    )

    fun getRemoteSettings(): RemoteSettings = remoteSettings

    override fun remoteSettings(): RemoteSettings = remoteSettings
}
