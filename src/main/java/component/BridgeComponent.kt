package component

import android.content.Context
import app.bridge.CoreBridge
import app.bridge.ViewModelHolder
import app.map.MapServiceClient
import app.serialization.NetworkPrefs
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.takeFrom
import di2.AppComponent
import di2.DependencyProvider
import javax.inject.Provider
import unnamed.DependencyFactory

/**
 * Builds the network component (di2.AppComponent, registered under ApiModel) from the bridge
 * feature and the Context, as unnamed.DependencyFactory index 20 asks for it. Every binding of
 * the component is scoped to it: one auth store, one URL settings, one main and two events clients
 * (the second for the in-house analytics, on the stored events API), and the clients of the map
 * screen's suggestion service and geocoder.
 */
object BridgeComponent {

    operator fun invoke(coreBridge: CoreBridge, context: Context): AppComponent {
        val contextProvider = InstanceFactory.create(context)
        // The auth store (index 7) and the URL settings (index 9) are read from preferences.
        val authStoreProvider = DoubleCheck.provider(DependencyFactory(contextProvider, 7))
        val urlInteractorProvider = DoubleCheck.provider(DependencyFactory(contextProvider, 9))
        // Request failures are reported through the bridge's error sender.
        val errorSenderProvider = DoubleCheck.provider(Provider { (coreBridge as ViewModelHolder).getViewModel() })
        val httpClientProvider = DoubleCheck.provider(
            DependencyProvider(authStoreProvider, urlInteractorProvider, errorSenderProvider, contextProvider, 0),
        )
        // The events client (index 8) carries the same auth store.
        val secondaryHttpClientProvider = DoubleCheck.provider(DependencyFactory(authStoreProvider, 8))
        // The map screen's outside services, each at the host its URL setting names.
        val suggestionsHttpClientProvider = DoubleCheck.provider(Provider { MapServiceClient((urlInteractorProvider.get() as NetworkPrefs).suggestionsUrl) })
        val geocoderHttpClientProvider = DoubleCheck.provider(Provider { MapServiceClient((urlInteractorProvider.get() as NetworkPrefs).geocoderUrl) })
        // The in-house analytics' events client: DefaultRequestConfig's (index 8), on the stored
        // events API (NetworkPrefs.eventsUrl, the code's own events host by default).
        val eventsHttpClientProvider = DoubleCheck.provider(Provider {
            val prefs = urlInteractorProvider.get() as NetworkPrefs
            (DependencyFactory(authStoreProvider, 8).get() as HttpClient).config {
                defaultRequest { url.takeFrom(prefs.eventsUrl) }
            }
        })
        return AppComponent(
            httpClientProvider, secondaryHttpClientProvider, authStoreProvider, urlInteractorProvider,
            suggestionsHttpClientProvider, geocoderHttpClientProvider, eventsHttpClientProvider,
        )
    }
}
