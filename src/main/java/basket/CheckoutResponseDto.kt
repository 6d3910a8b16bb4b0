package basket

import kotlinx.serialization.Serializable

/**
 * A missing data key decodes to null instead of failing.
 */
@Serializable(with = CheckoutResponseDtoSerializer::class)
internal data class CheckoutResponseDto(
    val data: CheckoutResponseDataDto? = null
) {
    /** Used by the serializer; [seen] only records whether "data" was present. */
    constructor(seen: Int, data: CheckoutResponseDataDto?) : this(data)
}
