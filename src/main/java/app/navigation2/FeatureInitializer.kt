package app.navigation2

import javax.inject.Provider
import features.EventListener
import features.Feature
import features.FeatureRegistry
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches the EventListener feature. getFeature throws IllegalStateException if that feature is not
 * registered.
 */
class FeatureInitializer : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        getFeature<EventListener>().dispatch()
    }
}

/** Looks up a registered feature by its type and fails when none of that type is registered. */
inline fun <reified T : Any> getFeature(): T {
    // A missing provider, a null feature and a feature of another type all end in the same
    // exception.
    val provider = FeatureRegistry.providers[T::class.java] as Provider<*>?
    val feature = provider?.get() as Feature?
    return feature as? T
        ?: throw IllegalStateException("${T::class.simpleName} feature not found")
}
