package app.remoteconfig

import app.features.SimpleFeatureToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import scope.CoroutineDispatchers
import java.util.concurrent.ConcurrentHashMap

/**
 * The ConfigRepository of the feature toggles component: each flag follows the stored toggles,
 * keyed by name (app.persistence's FeatureTogglesStorage keeps them across launches). A flag that
 * is missing, or whose toggles are not loaded yet, reads false. Each change of the toggles goes
 * through StateMapSync (mode 1) into the cached flag states; StateMapSync (mode 0) merges a list
 * of fetched toggles into [featureToggles].
 */
class FeatureConfigRepository(
    @JvmField val featureToggles: MutableStateFlow<Map<String, SimpleFeatureToggle>?>,
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
) : ConfigRepository {

    // One state per flag name, so repeated calls share a single state.
    @JvmField
    val cache = ConcurrentHashMap<String, MutableStateFlow<Boolean>>()

    init {
        // Every cached flag gets its value from each new toggles map (false when it is missing).
        scope.launch(dispatchers.default) {
            featureToggles
                .map { toggles -> cache.keys.associateWith { name -> isEnabled(toggles, name) } }
                .collect(StateMapSync(this@FeatureConfigRepository, 1))
        }
    }

    override fun featureFlow(name: String): StateFlow<Boolean> =
        cache.getOrPut(name) { MutableStateFlow(isEnabled(featureToggles.value, name)) }

    private fun isEnabled(toggles: Map<String, SimpleFeatureToggle>?, name: String): Boolean =
        toggles?.get(name)?.isChecked ?: false
}
