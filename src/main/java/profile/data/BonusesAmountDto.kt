package profile.data

import kotlinx.serialization.Serializable

/**
 * A response without "amount" decodes to null instead of failing.
 */
@Serializable
internal data class BonusesAmountDto(
    val amount: Int? = null
)
