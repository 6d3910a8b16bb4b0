// Stand-in for the Galvenor push SDK's shared-preferences holder (cloud.galvenor.*), which the app
// imports as storage.SharedPreferencesHolder; the SDK itself is not served by any registry.
package storage

import android.content.SharedPreferences

/**
 * The SDK's preferences file; null until the host app opens it.
 */
object SharedPreferencesHolder {

    @Volatile
    var preferences: SharedPreferences? = null
}
