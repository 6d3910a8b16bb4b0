package app.settings2

import kotlinx.coroutines.flow.Flow

/**
 * The app-wide remote settings (feature flags, A/B tests, update status), loaded from the API.
 */
interface RemoteSettings {

    /** The current settings, then every later change. */
    fun observeSettings(): Flow<Settings>

    /** The same settings flow as [observeSettings], for readers that look values up by key. */
    fun settingsFlow(): Flow<Settings> = observeSettings()
}
