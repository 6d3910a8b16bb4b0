package app.remoteconfig

import kotlinx.coroutines.flow.StateFlow

/**
 * The A/B-testing switches of remote config: each feature flag, by name, as a state that follows
 * the config (false while the flag is off or unknown).
 */
interface ConfigRepository {
    fun featureFlow(name: String): StateFlow<Boolean>
}
