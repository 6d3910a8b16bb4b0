// throwMissingFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.settings

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable

/**
 * ApiSettingsResponseSerializer builds this with a mask of the fields it decoded, and the check
 * below leaves settings non-null in every constructed instance.
 */
@Serializable(with = ApiSettingsResponseSerializer::class)
class ApiSettingsResponse(seen: Int, settings: ConfigSettings?) {

    val settings: ConfigSettings

    init {
        // Bit 0 of the mask is set once "settings" has been decoded
        if (1 != (seen and 1)) {
            // Example: decoding input that has no settings element leaves seen at 0, so this
            // throws before settings is read.
            throwMissingFieldException(seen, 1, ApiSettingsResponseSerializer.descriptor)
        }
        // If bit 0 is set but the settings argument is null, the !! throws NullPointerException.
        this.settings = settings!!
    }

    /**
     * Only settings takes part in equality and hashing, because the mask is not stored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiSettingsResponse) {
            return false
        }
        if (settings != other.settings) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return settings.hashCode()
    }

    override fun toString(): String {
        return "ApiSettingsResponse(settings=$settings)"
    }

    companion object
}
