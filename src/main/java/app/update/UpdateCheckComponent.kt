/*
 * Builds a fresh CheckUpdateViewModel on each request, wiring remote settings through a repository
 * and a use case.
 */
package app.update

import dagger.internal.Preconditions
import app.flags.CheckUpdateViewModel
import app.settings.DefaultFeatureApi
import app.settings2.FeatureApi
import app.typesystem.TypeSystemAdapter
import app.update.data.UpdateRepository
import app.update.domain.CheckUpdateUseCase

class UpdateCheckComponent(
    @JvmField val module: TypeSystemAdapter,
    @JvmField val featureApi: FeatureApi,
) : UpdateCheckProvider {

    /**
     * Fails with ClassCastException if featureApi is not a DefaultFeatureApi, and
     * checkNotNullFromProvides throws if the settings are null.
     */
    override fun buildUpdateChecker(): CheckUpdateViewModel {
        val remoteSettings = (featureApi as DefaultFeatureApi).getRemoteSettings()
        Preconditions.checkNotNullFromProvides(remoteSettings)
        val repository = UpdateRepository(remoteSettings)
        val checkUpdateUseCase = CheckUpdateUseCase(repository)
        return CheckUpdateViewModel(
            checkUpdateUseCase = checkUpdateUseCase,
        )
    }

}
