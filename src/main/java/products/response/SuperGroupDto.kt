package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset of keys decodes.
 */
@Serializable
data class SuperGroupDto(
    val banners: BannerDto? = null,
    val lines: List<LineDto>? = null,
    @SerialName("layout_type") val layoutType: String? = null,
    @SerialName("position_group_id") val positionGroupId: Int? = null
)
