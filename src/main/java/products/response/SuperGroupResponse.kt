package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Every property has a default, so any key may be missing from the input.
 */
@Serializable
public data class SuperGroupResponse(
    val title: String? = null,
    val titleColor: String? = null,
    val eventTrigger: String? = null,
    val backgroundColors: List<String>? = null,
    val noContentImage: String? = null,
    val noContentDescription: String? = null,
    val groups: List<@Serializable(with = CategorySerializer::class) OrderResponse> = emptyList(),
) {
    companion object {
        /**
         * Indexed like SuperGroupResponseSerializer's descriptor: the list serializers of
         * background_colors (3) and groups (6). The other elements are plain values, whose entries
         * nothing reads.
         */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<KSerializer<List<Any?>>> = Array(7) { index ->
            (if (index == 6) ListSerializer(CategorySerializer) else ListSerializer(String.serializer())) as KSerializer<List<Any?>>
        }
    }
}
