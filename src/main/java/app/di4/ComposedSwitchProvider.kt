/*
 * Builds one of two basket-related objects on each get(), chosen by switchId. A value of 0 gives a
 * CachedBasketInteractor that wraps a BasketInteractorImpl, and any other value gives a
 * PresenceTracker. The four providers are always read in the same order, but what each one must
 * supply depends on the case. This class caches nothing, and FeatureComponent wraps instances in
 * DoubleCheck where one shared object is needed.
 */
package app.di4

import scope.CoroutineDispatchers
import app.appliances.CachedBasketInteractor
import app.model.MenuInteractor
import app.settings2.RemoteSettings
import app.typesystem.TypeSystemAdapter
import auth.AuthStore
import javax.inject.Provider
import app.flow.shared.EventsInteractor
import internal.provider.ProviderBase
import presence.ForceBasketUpdater
import basket.BasketInteractorImpl
import presence.PresenceTracker

/** Builds the binding selected by [switchId] from four upstream providers. */
class ComposedSwitchProvider(
    val module: TypeSystemAdapter,
    val dispatchersProvider: Provider<*>,
    val menuProvider: Provider<*>,
    val settingsProvider: Provider<*>,
    val delegateProvider: Provider<*>,
    val switchId: Int
) : ProviderBase {
    override fun get(): Any {
        return when (switchId) {
            0 -> {
                val coroutineDispatchers = dispatchersProvider.get() as CoroutineDispatchers
                val menuInteractor = menuProvider.get() as MenuInteractor
                val remoteSettings = settingsProvider.get() as RemoteSettings
                val presenceDelegate = delegateProvider.get() as BasketInteractorImpl
                // With FeatureComponent's wiring, the delegate is the DoubleCheck-cached
                // BasketInteractorImpl, so the caching wrapper and the other users of that
                // delegate share a single underlying instance.
                CachedBasketInteractor(
                    delegate = presenceDelegate,
                    coroutineDispatchers = coroutineDispatchers,
                    menuInteractor = menuInteractor,
                    remoteSettings = remoteSettings
                )
            }
            else -> {
                // These are the same four providers in the same order, cast to other types.
                // FeatureComponent passes togglesDelegate first in this case, so the field names
                // from dispatchersProvider to delegateProvider describe case 0 only.
                val authStore = dispatchersProvider.get() as AuthStore
                val forceBasketUpdater = menuProvider.get() as ForceBasketUpdater
                val eventsInteractor = settingsProvider.get() as EventsInteractor
                val coroutineDispatchers = delegateProvider.get() as CoroutineDispatchers
                PresenceTracker(
                    authStore = authStore,
                    forceBasketUpdater = forceBasketUpdater,
                    eventsInteractor = eventsInteractor,
                    dispatchers = coroutineDispatchers
                )
            }
        }
    }
}
