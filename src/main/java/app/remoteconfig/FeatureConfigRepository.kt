package app.remoteconfig

import app.features.SimpleFeatureToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import scope.CoroutineDispatchers
import java.util.concurrent.ConcurrentHashMap

/**
 * The ConfigRepository of the feature toggles component: each flag follows the stored toggles,
 * keyed by name (app.persistence's FeatureTogglesStorage keeps them across launches). A flag that
 * is missing, or whose toggles are not loaded yet, reads false.
 */
class FeatureConfigRepository(
    private val featureToggles: MutableStateFlow<Map<String, SimpleFeatureToggle>?>,
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
) : ConfigRepository {

    // One state per flag name, so repeated calls share a single collection of the toggles.
    private val cache = ConcurrentHashMap<String, StateFlow<Boolean>>()

    override fun featureFlow(name: String): StateFlow<Boolean> =
        cache.getOrPut(name) {
            featureToggles
                .map { isEnabled(it, name) }
                .distinctUntilChanged()
                .stateIn(
                    CoroutineScope(scope.coroutineContext + dispatchers.default),
                    SharingStarted.Eagerly,
                    isEnabled(featureToggles.value, name),
                )
        }

    private fun isEnabled(toggles: Map<String, SimpleFeatureToggle>?, name: String): Boolean =
        toggles?.get(name)?.isChecked ?: false
}
