package registration

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * Welcome bonus reply; decoded by [WelcomeResponseSerializer], where "amount" is required.
 */
@Serializable(with = WelcomeResponseSerializer::class)
data class RegistrationWelcomeResponse(
    val amount: Int,
) {
    /**
     * Used by the serializer: [seen] has bit 0 set when "amount" was read; without it the
     * field is missing.
     */
    constructor(seen: Int, amount: Int) : this(amount) {
        if (seen and 1 != 1) {
            throw MissingFieldException("amount", WelcomeResponseSerializer.descriptor.serialName)
        }
    }
}
