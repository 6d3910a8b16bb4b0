/*
 * Builds a new object on each get(), reading the three providers in order. A switchId of 0 gives a
 * BasketInteractorImpl made from two repositories and dispatchers, and any other value gives a
 * SockBannerInteractor. The field names fit only the first case: in the second, repositoryProvider
 * yields a BannerRepository and authProvider an AuthStore. The result is not cached here;
 * FeatureComponent wraps this provider in DoubleCheck.
 */
package app.di4

import scope.CoroutineDispatchers
import app.basket.SockBannerInteractor
import auth.AuthStore
import banner.BannerRepository
import app.basket.data.UpdateAppliancesRepository as BasketAppliancesRepository
import app.basket.data.BasketRepository
import app.typesystem.TypeSystemAdapter
import javax.inject.Provider
import loyalty.BasketInteractor
import basket.BasketInteractorImpl
import internal.provider.ProviderBase

/** Builds the binding selected by [switchId] from three upstream providers. */
class FeatureSwitchProvider(
    val module: TypeSystemAdapter,
    val repositoryProvider: Provider<*>,
    val interactorProvider: Provider<*>,
    val authProvider: Provider<*>,
    val switchId: Int
) : ProviderBase {
    override fun get(): Any {
        return when (switchId) {
            0 -> {
                val basketRepository = repositoryProvider.get() as BasketRepository
                // UpdateAppliancesRepository is imported as BasketAppliancesRepository, so here
                // interactorProvider must yield that repository, not an interactor.
                val basketAppliancesRepository = interactorProvider.get() as BasketAppliancesRepository
                val dispatchers = authProvider.get() as CoroutineDispatchers
                BasketInteractorImpl(
                    basketRepository = basketRepository,
                    basketAppliancesRepository = basketAppliancesRepository,
                    dispatchers = dispatchers
                )
            }
            else -> {
                SockBannerInteractor(
                    sockBannerRepository = repositoryProvider.get() as BannerRepository,
                    basketInteractor = interactorProvider.get() as BasketInteractor,
                    store = authProvider.get() as AuthStore
                )
            }
        }
    }
}
