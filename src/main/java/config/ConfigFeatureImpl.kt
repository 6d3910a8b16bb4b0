package config

/** The remote configuration: feature settings by name. */
class ConfigFeatureImpl(private val values: Map<String, String>) : ConfigFeature {
    fun settings(): Map<String, String> = values
}
