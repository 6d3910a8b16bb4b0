/*
 * Creates a SourceInteractor for the given source string. It takes the address interactor from the
 * screen component held by addressProvider and the remote settings from the feature API. Both are
 * null-checked before construction, so a null from either fails here rather than inside
 * SourceInteractor.
 */
package app.factory

import address.AddressInteractor
import addresspicker.SourceInteractor
import dagger.internal.Preconditions
import screen.ScreenOwner
import app.settings2.FeatureApi
import app.settings2.RemoteSettings

internal class SourceInteractorFactory(
    val owner: ScreenOwner,
    val addressProvider: ProviderBinding,
    val remoteSettingsApi: FeatureApi,
    val source: String,
) : SourceInteractorProvider {
    override fun createInteractor(): SourceInteractor {
        val addressInteractor: AddressInteractor = (addressProvider as ScreenComponentHolder).getComponent()
        Preconditions.checkNotNullFromComponent(addressInteractor)
        val remoteSettings: RemoteSettings = remoteSettingsApi.remoteSettings()
        Preconditions.checkNotNullFromComponent(remoteSettings)
        return SourceInteractor(addressInteractor, remoteSettings, source)
    }
}
