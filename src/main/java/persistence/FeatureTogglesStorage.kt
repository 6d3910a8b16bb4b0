package persistence

import android.content.Context
import android.content.SharedPreferences
import app.remoteconfig.ConfigMapDecoder
import app.remoteconfig.ConfigMapEncoder
import kotlinx.coroutines.flow.MutableStateFlow

class FeatureTogglesStorage(
    private val delegate: MutableStateFlow<FeatureToggle?>,
    context: Context
) : MutableStateFlow<FeatureToggle?> by delegate {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "persistent_flows",
        Context.MODE_PRIVATE
    )

    private val storageKey = "feature_toggles"

    private val serializer: (FeatureToggle?) -> String = ConfigMapEncoder

    private val deserializer: (String) -> FeatureToggle? = ConfigMapDecoder

    init {
        val savedValue = sharedPreferences.getString(storageKey, null)
        if (savedValue != null) {
            // This assignment goes through the overriding setter, so the restored value is also
            // written straight back to preferences.
            value = deserializer(savedValue)
        }
    }

    override var value: FeatureToggle?
        get() = delegate.value
        set(newValue) {
            delegate.value = newValue
            // A null value is also passed to the serializer and stored; the key is never removed.
            // apply() writes asynchronously.
            sharedPreferences.edit()
                .putString(storageKey, serializer(newValue))
                .apply()
        }

}
