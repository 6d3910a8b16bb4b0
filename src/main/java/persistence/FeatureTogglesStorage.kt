/*
 * Wraps a MutableStateFlow of feature toggles so that assigning value also writes the encoded map
 * to SharedPreferences, and restores the saved map at construction. Only the value setter saves to
 * storage; other members, such as emit or compareAndSet, go straight to the delegate.
 */
package persistence

import android.content.Context
import android.content.SharedPreferences
import app.features.SimpleFeatureToggle
import app.remoteconfig.ConfigMapDecoder
import app.remoteconfig.ConfigMapEncoder
import kotlinx.coroutines.flow.MutableStateFlow

class FeatureTogglesStorage(
    private val delegate: MutableStateFlow<Map<String, SimpleFeatureToggle>?>,
    context: Context
) : MutableStateFlow<Map<String, SimpleFeatureToggle>?> by delegate {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "persistent_flows",
        Context.MODE_PRIVATE
    )

    private val storageKey = "feature_toggles"

    private val serializer: (Map<String, SimpleFeatureToggle>?) -> String = ConfigMapEncoder

    private val deserializer: (String) -> Map<String, SimpleFeatureToggle>? = ConfigMapDecoder

    override var value: Map<String, SimpleFeatureToggle>?
        get() = delegate.value
        set(newValue) {
            delegate.value = newValue
            sharedPreferences.edit()
                .putString(storageKey, serializer(newValue))
                .apply()
        }

    /**
     * This block must stay below the property initializers, which run first. Restoring goes
     * through the overriding setter, so the decoded map is encoded and saved again.
     */
    init {
        val savedValue = sharedPreferences.getString(storageKey, null)
        if (savedValue != null) {
            value = deserializer(savedValue)
        }
    }

}
