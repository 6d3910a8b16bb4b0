// Stand-in for the Galvenor push SDK's preference-write task (the SDK's code, which the app imports
// as app.prefs.PreferenceWriteTask); the SDK itself is not served by any registry.
package app.prefs

import storage.SharedPreferencesHolder

/**
 * Stores [value] under [key] in the SDK's preferences ([SharedPreferencesHolder]) when it runs.
 * [kind] is the task's kind in the SDK's merged task class; 1, the kind its callers hand over, is
 * the Boolean write. While the preferences file is not open the write is dropped.
 */
class PreferenceWriteTask(
    private val kind: Int,
    private val key: String,
    private val value: Boolean,
) : Runnable {

    override fun run() {
        SharedPreferencesHolder.preferences
            ?.edit()
            ?.putBoolean(key, value)
            ?.apply()
    }
}
