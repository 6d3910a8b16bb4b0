/*
 * Describes a titled group of ProfileDto items with an id and layout type, all optional, read
 * through GroupDtoSerializer.
 */
package menu.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GroupDtoSerializer::class)
data class GroupDto(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("items")
    val items: List<ProfileDto>? = null,
    @SerialName("layout_type")
    val layoutType: String? = null
)
