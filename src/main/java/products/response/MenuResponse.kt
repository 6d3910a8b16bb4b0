package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The menu: its super groups ("super_groups", may be absent), its categories ("data") and the
 * kitchen meta data ("meta_data"). Uses MenuResponseSerializer, which reads the list serializers
 * from [childSerializers].
 */
@Serializable(MenuResponseSerializer::class)
data class MenuResponse(
    val superGroups: List<SuperGroupDto>? = null,
    val data: List<OrderResponse>,
    val metaData: MenuMetaData,
) {
    companion object {
        // Indexed like the serializer's elements; the meta data has no list serializer.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(SuperGroupDto.serializer()),
            ListSerializer(CategorySerializer),
            null,
        )
    }
}
