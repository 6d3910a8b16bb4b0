/*
 * Builds one of eight objects from two injected providers, chosen by kind. Kinds 0 and 2 also look
 * up features by class in FeatureRegistry.providers and stop with IllegalStateException naming the
 * first feature that is absent or of the wrong type. Kind 3 creates a toggle storage seeded with
 * an empty map and adds every supplied toggle whose name is not already stored. The other kinds
 * pass both provider values straight to a constructor. Each get() call reads the providers again
 * and builds a fresh object.
 */
package app.config

import android.app.Application
import android.content.Context
import app.api.marker.SerializableMarker
import scope.CoroutineDispatchers
import app.di4.ServiceModule
import app.items.ItemRepository
import app.location.LocationProviderFactory
import app.map.KitchenRepository
import app.remoteconfig.ConfigMapDecoder
import app.remoteconfig.ConfigMapEncoder
import app.session2.LocationController
import app.startup.StartupComponents
import app.typesystem.TypeSystemAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import app.resources.ResourceSource as CoroutinesApi
import features.Feature
import features.FeatureRegistry
import app.cache.mapped.NamedItem as FeatureToggle
import app.cache.mapped.SelectableItem
import javax.inject.Provider
import internal.provider.ProviderBase
import launch.LaunchRepositoryProvider
import callbacks.NoOpCallback
import models.ModelProvider
import app.model5.ApiModel as NetworkApi
import io.ktor.client.HttpClient as NetworkClient
import di.DependencyGraphImpl as NetworkComponent
import app.effects.Effect
import persistence.FeatureTogglesStorage
import app.di3.AppServiceComponent as ServicesApi
import app.config.ConfigSource as AppConfigApi
import app.features.SimpleFeatureToggle

/**
 * What each provider must yield depends on kind; a mismatch throws ClassCastException inside
 * get().
 */
class FeatureFactory(
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    @JvmField val kind: Int
) : ProviderBase {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val application = firstProvider.get() as Application
                val contextApi = secondProvider.get() as LaunchRepositoryProvider
                // onLaunched is built from the injected provider value and becomes the last
                // argument of StartupComponents.
                val onLaunched = ModelProvider(application, 22, contextApi)

                // A missing registry key gives a null provider, the safe call stays null, as?
                // yields null and the elvis throws; a registered feature of another type fails the
                // same way.
                val networkFeature = (FeatureRegistry.providers[NetworkApi::class.java] as Provider<*>?)?.get() as Feature?
                val networkApi = networkFeature as? NetworkApi
                    ?: throw IllegalStateException("${NetworkApi::class.simpleName} feature not found")

                val coroutinesFeature = (FeatureRegistry.providers[CoroutinesApi::class.java] as Provider<*>?)?.get() as Feature?
                val coroutinesApi = coroutinesFeature as? CoroutinesApi
                    ?: throw IllegalStateException("${CoroutinesApi::class.simpleName} feature not found")

                // StartupComponents receives the registry's LaunchRepositoryProvider, while the
                // one from secondProvider goes only into ModelProvider.
                val contextFeature = (FeatureRegistry.providers[LaunchRepositoryProvider::class.java] as Provider<*>?)?.get() as Feature?
                val registeredContextApi = contextFeature as? LaunchRepositoryProvider
                    ?: throw IllegalStateException("${LaunchRepositoryProvider::class.simpleName} feature not found")

                StartupComponents(networkApi, coroutinesApi, registeredContextApi, application, onLaunched)
            }
            1 -> {
                val paymentApi = firstProvider.get() as Effect
                val coroutinesApi = secondProvider.get() as CoroutinesApi
                ServiceModule(TypeSystemAdapter(), paymentApi, coroutinesApi)
            }
            2 -> {
                val context = firstProvider.get() as Context
                val featureToggleStateFlow = secondProvider.get() as FeatureTogglesStorage

                // Every feature needed here has to be registered.
                val togglesFeature = (FeatureRegistry.providers[SelectableItem::class.java] as Provider<*>?)?.get() as Feature?
                if (togglesFeature !is SelectableItem) {
                    // Checks run in declaration order, so with several features missing only the
                    // first, SelectableItem before NetworkApi and so on, appears in the message.
                    throw IllegalStateException("${SelectableItem::class.simpleName} feature not found")
                }
                val networkFeature = (FeatureRegistry.providers[NetworkApi::class.java] as Provider<*>?)?.get() as Feature?
                if (networkFeature !is NetworkApi) {
                    throw IllegalStateException("${NetworkApi::class.simpleName} feature not found")
                }
                val configFeature = (FeatureRegistry.providers[AppConfigApi::class.java] as Provider<*>?)?.get() as Feature?
                if (configFeature !is AppConfigApi) {
                    throw IllegalStateException("${AppConfigApi::class.simpleName} feature not found")
                }
                val servicesFeature = (FeatureRegistry.providers[ServicesApi::class.java] as Provider<*>?)?.get() as Feature?
                if (servicesFeature !is ServicesApi) {
                    throw IllegalStateException("${ServicesApi::class.simpleName} feature not found")
                }
                val profileFeature = (FeatureRegistry.providers[SerializableMarker::class.java] as Provider<*>?)?.get() as Feature?
                if (profileFeature !is SerializableMarker) {
                    throw IllegalStateException("${SerializableMarker::class.simpleName} feature not found")
                }
                // Reaching this line means all five lookups succeeded; the branch then returns a
                // new NoOpCallback.
                NoOpCallback()
            }
            3 -> {
                val context = firstProvider.get() as Context
                val featuresSet = secondProvider.get() as Set<*>
                // The flow starts with an empty map, so the storage holds no toggles until the
                // merge below writes one.
                val toggleFlow = MutableStateFlow<Map<String, SimpleFeatureToggle>?>(emptyMap())
                val decoder = ConfigMapDecoder
                val encoder = ConfigMapEncoder
                val storage = FeatureTogglesStorage(toggleFlow, context)
                // value is a snapshot taken before the merge and is the base that the missing
                // toggles are added to.
                val value = storage.value as Map<Any?, Any?>
                // Only features that are not stored yet are added.
                val missing = featuresSet.filter {
                    // Matching is by name only. A stored toggle "a" blocks any supplied toggle
                    // named "a", whatever its other fields.
                    !(storage.value as Map<*, *>).containsKey((it as FeatureToggle).name)
                }
                // If two missing toggles share a name, associateBy keeps the later one. With x1
                // and x2 both named "x", the map holds only x2.
                val map = missing.associateBy { (it as FeatureToggle).name }
                // Map plus lets right-hand entries win, but no key in map was already stored.
                // Stored {a} merged with supplied {a', b} gives {a, b}, with the stored a kept.
                storage.value = (value + map) as Map<String, SimpleFeatureToggle>
                storage
            }
            4 -> {
                val networkApi = firstProvider.get() as NetworkApi
                val coroutinesApi = secondProvider.get() as CoroutinesApi
                NetworkComponent(networkApi, coroutinesApi)
            }
            5 -> {
                val httpClient = firstProvider.get() as NetworkClient
                val dispatchers = secondProvider.get() as CoroutineDispatchers
                ItemRepository(httpClient, dispatchers)
            }
            6 -> {
                val httpClient = firstProvider.get() as NetworkClient
                val coroutineDispatchers = secondProvider.get() as CoroutineDispatchers
                KitchenRepository(httpClient, coroutineDispatchers)
            }
            else -> {
                val context = firstProvider.get() as Context
                val location = secondProvider.get() as LocationProviderFactory
                LocationController(context, location)
            }
        }
    }

}
