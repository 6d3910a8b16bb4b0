/*
 * Turns its single upstream provider into one of five results, chosen by switchId. Cases 0 and 2
 * and the default case build a new repository around an HttpClient. Cases 1 and 3 hand back the
 * upstream object unchanged after a null check, so they are only as shared as their upstream.
 * FeatureComponent feeds both of these pass-through cases from DoubleCheck providers.
 */
package app.di4

import app.appliances.CachedBasketInteractor
import app.basket.data.BasketRepository
import app.basket.data.UpdateAppliancesRepository
import app.typesystem.TypeSystemAdapter
import banner.BannerRepositoryImpl
import javax.inject.Provider
import io.ktor.client.HttpClient
import internal.provider.ProviderBase
import basket.BasketInteractorImpl
import dagger.internal.Preconditions

/** Builds the binding selected by [switchId] from a single upstream provider. */
class ServiceSwitchProvider(
    val module: TypeSystemAdapter,
    val provider: Provider<*>,
    val switchId: Int
) : ProviderBase {
    override fun get(): Any {
        return when (switchId) {
            0 -> {
                val httpClient = provider.get() as HttpClient
                UpdateAppliancesRepository(
                    httpClient = httpClient
                )
            }
            1 -> {
                // The value is returned as is, so the upstream must produce a
                // CachedBasketInteractor, or the cast throws.
                val cachedBasketInteractor = provider.get() as CachedBasketInteractor
                Preconditions.checkNotNullFromProvides(cachedBasketInteractor)
                cachedBasketInteractor
            }
            2 -> {
                val httpClient = provider.get() as HttpClient
                BasketRepository(
                    httpClient = httpClient
                )
            }
            3 -> {
                // With FeatureComponent's wiring, this returns the cached BasketInteractorImpl
                // itself, the same object that CachedBasketInteractor wraps.
                val presenceDelegate = provider.get() as BasketInteractorImpl
                Preconditions.checkNotNullFromProvides(presenceDelegate)
                presenceDelegate
            }
            else -> {
                // Any switchId other than 0 to 3 builds a BannerRepositoryImpl, for example the 4
                // that FeatureComponent passes for sockSwitchProvider.
                val httpClient = provider.get() as HttpClient
                BannerRepositoryImpl(
                    httpClient = httpClient
                )
            }
        }
    }
}
