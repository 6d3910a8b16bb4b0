/*
 * Serializable group data with four nullable properties, each defaulting to null so any key may be
 * missing; encoding goes through SuperGroupDtoSerializer.
 */
package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SuperGroupDtoSerializer::class)
data class SuperGroupDto(
    val banners: BannerDto? = null,
    val lines: List<LineDto>? = null,
    @SerialName("layout_type") val layoutType: String? = null,
    @SerialName("position_group_id") val positionGroupId: Int? = null
) {
    /**
     * Slot positions follow constructor order, which puts lines at index 1.
     */
    companion object {
        /** One slot per property; only lines needs a prebuilt list serializer. */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(LineDtoSerializer), null, null)
    }
}
