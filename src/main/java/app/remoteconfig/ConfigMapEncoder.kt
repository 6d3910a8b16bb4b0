package app.remoteconfig

import app.features.SimpleFeatureToggle
import app.features.SimpleFeatureToggleSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Writes the feature toggles, keyed by name, as JSON text for persistence.FeatureTogglesStorage.
 * A null map is written as "null", which ConfigMapDecoder reads back as null.
 */
object ConfigMapEncoder : (Map<String, SimpleFeatureToggle>?) -> String {
    override fun invoke(toggles: Map<String, SimpleFeatureToggle>?): String =
        Json.encodeToString(
            MapSerializer(String.serializer(), SimpleFeatureToggleSerializer).nullable,
            toggles
        )
}
