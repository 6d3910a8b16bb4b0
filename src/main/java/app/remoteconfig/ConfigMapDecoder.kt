package app.remoteconfig

import app.features.SimpleFeatureToggle
import app.features.SimpleFeatureToggleSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Reads the feature toggles, keyed by name, back from the JSON text that ConfigMapEncoder wrote.
 */
object ConfigMapDecoder : (String) -> Map<String, SimpleFeatureToggle>? {
    private val json = Json { ignoreUnknownKeys = true }

    override fun invoke(text: String): Map<String, SimpleFeatureToggle>? =
        json.decodeFromString(
            MapSerializer(String.serializer(), SimpleFeatureToggleSerializer).nullable,
            text
        )
}
