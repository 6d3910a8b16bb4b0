/*
 * Wraps one boolean as a no-argument function: kind 0 returns it, while kind 1, kind 2 and any
 * other kind each pass a PreferenceWriteTask with their own fixed key to execute and return Unit.
 */
package app.util2

import app.prefs.PreferenceWriteTask

class PreferenceSetter(
    val kind: Int,
    val value: Boolean
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return value
            1 -> cloud.galvenor.mobile_sdk.utils.c_2.u.execute(
                PreferenceWriteTask(1, "key_is_first_initialization", value)
            )
            2 -> cloud.galvenor.mobile_sdk.utils.c_2.u.execute(
                PreferenceWriteTask(1, "key_is_notification_enabled", value)
            )
            else -> cloud.galvenor.mobile_sdk.utils.c_2.u.execute(
                PreferenceWriteTask(1, "key_uuid_debug_enabled", value)
            )
        }
        return Unit
    }
}
