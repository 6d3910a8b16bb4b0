package basket

import kotlinx.serialization.Serializable

/**
 * A missing data key decodes to null instead of failing.
 */
@Serializable
internal data class CheckoutResponseDto(
    val data: CheckoutResponseDataDto? = null
)
