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
            // The app's default flags (app.config.FeatureFactory kind 3) also hold parameters
            // (app.features.Parameter), which are not toggles: only the toggles are persisted, and
            // the defaults add the parameters again on the next start.
            // The map is read as Map<String, Any>, so no value is cast to a toggle before the check.
            @Suppress("UNCHECKED_CAST")
            ((toggles as Map<String, Any>?)?.filterValues { it is SimpleFeatureToggle } as Map<String, SimpleFeatureToggle>?)
        )
}
