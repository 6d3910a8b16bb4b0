/*
 * Builds one of three services from four injected providers plus one extra argument, chosen by
 * kind. Kind 0 assembles a ScreenComponentHolder from five APIs. Kind 1 builds a PresenceNotifier.
 * Any other kind builds a RemoteConfigManager. The secondary constructor fixes kind 0 and create
 * fixes kind 2, while kind 1 needs the primary constructor. Providers are read in first-to-fourth
 * order on every get() call, so each call can produce a new service.
 */
package app.config

import android.content.Context
import app.api.marker.SerializableMarker
import scope.CoroutineDispatchers
import app.factory.ScreenComponentHolder
import app.flow.shared.EventsInteractor
import app.messages.PresenceNotifier
import app.model5.ApiModel
import app.remoteconfig.ConfigRepository
import app.remoteconfig.di.RemoteConfigModule
import app.remoteconfig.impl.RemoteConfigManager
import app.resources.ResourceSource
import app.typesystem.TypeSystemAdapter
import auth.AuthStore
import app.resources.ResourceSource as CoroutinesApi
import javax.inject.Provider
import internal.provider.ProviderBase
import kitchen.api.ComboContract
import kitchen.base.UnreadMessagesSource
import app.model5.ApiModel as NetworkApi
import products.ProductsApi
import screen.ScreenOwner

/**
 * moduleOrProvider must be a Provider for kind 0, a TypeSystemAdapter for kind 1 and a
 * RemoteConfigModule otherwise. A mismatch throws ClassCastException in get().
 */
class ServiceFactory(
    @JvmField val moduleOrProvider: Any?,
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    @JvmField val thirdProvider: Provider<*>,
    @JvmField val fourthProvider: Provider<*>,
    @JvmField val kind: Int
) : ProviderBase {

    /**
     * profileDataProvider comes last here but is stored as moduleOrProvider, so kind 0 reads the
     * profile-data API from it after the four other providers.
     */
    constructor(
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
        fourthProvider: Provider<*>,
        profileDataProvider: Provider<*>
    ) : this(profileDataProvider, firstProvider, secondProvider, thirdProvider, fourthProvider, 0)

    /**
     * Each branch reads all four providers before constructing, so a failing cast in a later
     * provider happens after the earlier get() calls have already run.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val networkApi = firstProvider.get() as NetworkApi
                val coroutinesApi = secondProvider.get() as CoroutinesApi
                val basketApi = thirdProvider.get() as ComboContract
                val productsApi = fourthProvider.get() as ProductsApi
                // This provider is read only in kind 0, after the other four, and its value must
                // be a SerializableMarker or the cast throws.
                val profileDataApi = (moduleOrProvider as Provider<*>).get() as SerializableMarker
                // The ScreenOwner is created here on each call, not taken from a provider.
                ScreenComponentHolder(ScreenOwner(), networkApi, coroutinesApi, basketApi, productsApi, profileDataApi)
            }
            1 -> {
                val module = moduleOrProvider as TypeSystemAdapter
                val eventsInteractor = firstProvider.get() as EventsInteractor
                val authStore = secondProvider.get() as AuthStore
                val coroutineDispatchers = thirdProvider.get() as CoroutineDispatchers
                val unreadMessagesInteractor = fourthProvider.get() as UnreadMessagesSource
                // The order of the constructor arguments matches the provider order: events, auth,
                // dispatchers, then unread messages.
                PresenceNotifier(eventsInteractor, authStore, coroutineDispatchers, unreadMessagesInteractor)
            }
            else -> {
                val module = moduleOrProvider as RemoteConfigModule
                val context = firstProvider.get() as Context
                val dispatchers = secondProvider.get() as CoroutineDispatchers
                val source = thirdProvider.get() as ResourceSource
                val abTesting = fourthProvider.get() as ConfigRepository
                RemoteConfigManager(context, dispatchers, source, abTesting)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(
            module: RemoteConfigModule,
            contextProvider: Provider<*>,
            dispatchersProvider: Provider<*>,
            sourceProvider: Provider<*>,
            abTestingProvider: Provider<*>
        ): ServiceFactory {
            // Kind 2 sends get() to the RemoteConfigManager branch, which reads context,
            // dispatchers, source and abTesting from the four providers in that order.
            return ServiceFactory(
                module,
                contextProvider,
                dispatchersProvider,
                sourceProvider,
                abTestingProvider,
                2
            )
        }
    }

}
