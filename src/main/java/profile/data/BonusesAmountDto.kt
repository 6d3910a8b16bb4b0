package profile.data

import kotlinx.serialization.Serializable

/**
 * A response without "amount" decodes to null instead of failing.
 */
@Serializable(with = BonusesAmountSerializer::class)
internal data class BonusesAmountDto(
    val amount: Int? = null
) {
    /** Used by the serializer; [seen] records which keys were present. */
    constructor(seen: Int, amount: Int?) : this(amount)
}
