// Stand-in for the Galvenor push SDK's stored preferences (cloud.galvenor.*), which the app
// imports as preferences.SdkPreferences; the SDK itself is not served by any registry.
package preferences

import storage.SharedPreferencesHolder

/**
 * SDK values kept in the preferences of [SharedPreferencesHolder]. While that file is not open,
 * reads give the empty value and writes are dropped.
 */
object SdkPreferences {

    private const val KEY_HOST_APP_NAME = "key_host_app_name"
    private const val KEY_REQUEST_IDS = "key_request_ids"
    private const val KEY_IS_FIRST_INITIALIZE = "key_is_first_initialize"

    /** Whether the SDK has not been initialized before; true while nothing says otherwise. */
    fun isFirstInitialize(): Boolean =
        SharedPreferencesHolder.preferences?.getBoolean(KEY_IS_FIRST_INITIALIZE, true) ?: true

    /** The JSON of the stored request ids, "" when none are stored. */
    val requestIds: String
        get() = SharedPreferencesHolder.preferences?.getString(KEY_REQUEST_IDS, "") ?: ""

    var hostAppName: String
        get() = SharedPreferencesHolder.preferences?.getString(KEY_HOST_APP_NAME, "") ?: ""
        set(value) {
            SharedPreferencesHolder.preferences
                ?.edit()
                ?.putString(KEY_HOST_APP_NAME, value)
                ?.apply()
        }
}
