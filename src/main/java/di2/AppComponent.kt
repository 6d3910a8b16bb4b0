package di2

import app.model5.ApiModel
import auth.AuthStore
import io.ktor.client.HttpClient
import javax.inject.Provider

/**
 * Component of the network feature (registered under ApiModel): the app's HTTP clients (with those
 * of the map screen's suggestion service and geocoder), the auth store and the URL settings. Each
 * accessor reads its provider again, so scoping is up to the providers the graph passes in. A provider that yields another type fails with
 * ClassCastException at the accessor.
 */
class AppComponent(
    @JvmField val httpClientProvider: Provider<*>,
    @JvmField val secondaryHttpClientProvider: Provider<*>,
    @JvmField val authStoreProvider: Provider<*>,
    @JvmField val urlInteractorProvider: Provider<*>,
    /** The address suggestion service's client (NetworkPrefs.suggestionsUrl). */
    @JvmField val suggestionsHttpClientProvider: Provider<*>,
    /** The geocoder's client (NetworkPrefs.geocoderUrl). */
    @JvmField val geocoderHttpClientProvider: Provider<*>,
    /** The events API's client, with which the in-house analytics posts its events. */
    @JvmField val eventsHttpClientProvider: Provider<*>,
) : ApiModel {

    /** The main HTTP client of the app's API. */
    fun httpClient(): HttpClient = httpClientProvider.get() as HttpClient

    /** The same client as [httpClient], under the name the feature components use. */
    fun getHttpClient(): HttpClient = httpClient()

    fun authStore(): AuthStore = authStoreProvider.get() as AuthStore

    /** The main HTTP client, as the push receiver takes it. */
    override fun app(): HttpClient = httpClient()

    /** The auth store, as the push receiver takes it. */
    override fun picasso(): AuthStore = authStore()
}
