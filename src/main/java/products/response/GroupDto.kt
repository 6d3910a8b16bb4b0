/*
 * Describes one product group's look and link as nullable properties, all defaulting to null, and
 * hands its kotlinx.serialization work to GroupDtoSerializer. The companion supplies that
 * serializer's list element serializers, indexed by descriptor position.
 */
package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = GroupDtoSerializer::class)
public data class GroupDto(
    val backgroundColor: List<String>? = null,
    val buttonColor: String? = null,
    val buttonTextColor: String? = null,
    val buttonText: String? = null,
    val buttonType: String? = null,
    val foregroundImage: String? = null,
    val sourceLink: String? = null,
    val title: String? = null,
    val titleColor: String? = null,
    val groupId: Int? = null,
    val badges: List<CategoryBadgeDto>? = null,
) {
    /**
     * Each slot is built once. The unchecked cast erases the element type, so slot 10 must be cast
     * back to a List<CategoryBadgeDto> serializer and slot 0 to a List<String> one.
     */
    companion object {
        /**
         * Indexed like GroupDtoSerializer's descriptor: the list serializers of background_color (0)
         * and badges (10). The other elements are plain values, whose entries nothing reads.
         */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<KSerializer<List<Any?>>> = Array(11) { index ->
            (if (index == 10) ListSerializer(CategoryBadgeDto.serializer()) else ListSerializer(String.serializer())) as KSerializer<List<Any?>>
        }
    }
}
