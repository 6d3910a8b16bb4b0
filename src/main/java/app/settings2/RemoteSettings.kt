package app.settings2

import kotlinx.coroutines.flow.Flow

/**
 * The app-wide remote settings (feature flags, A/B tests, update status), loaded from the API.
 */
interface RemoteSettings {

    /** The current settings, then every later change. */
    fun observeSettings(): Flow<Settings>
}
