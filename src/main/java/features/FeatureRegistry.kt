package features

import javax.inject.Provider

/**
 * Process-wide registry of the feature providers, keyed by the API type of the feature each one
 * hands out. The application fills it at start (initialize); rebuilding the feature graph replaces
 * the whole map. A lookup reads whatever map is current at that moment.
 */
object FeatureRegistry {

    @Volatile
    @JvmStatic
    var providers: Map<Class<*>, Provider<*>> = emptyMap()

    /** The current provider map, under the name most feature lookups use. */
    @JvmStatic
    val features: Map<Class<*>, Provider<*>>
        get() = providers

    /** Installs the provider map built by the application's feature graph. */
    @JvmStatic
    fun initialize(providers: Map<Class<*>, Provider<*>>) {
        this.providers = providers
    }
}
