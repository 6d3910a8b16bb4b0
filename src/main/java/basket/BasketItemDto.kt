// PluginGeneratedSerialDescriptor, the primitive and list serializers, UnknownFieldException and
// EmptyList are internal to kotlinx.serialization and the standard library.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlin.collections.EmptyList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Basket line item where every field is optional: absent keys give null, except
 * custom_combo_meta_items, which defaults to an empty list.
 */
@Serializable
public data class BasketItemDto(
    @SerialName("available_count")
    public val available_count: Int? = null,
    @SerialName("count")
    public val count: Int? = null,
    @SerialName("id")
    public val id: Int? = null,
    @SerialName("meta_item_id")
    public val metaItemId: Int? = null,
    @SerialName("price")
    public val price: Float? = null,
    @SerialName("hint")
    public val hint: String? = null,
    @SerialName("is_disabled")
    public val isDisabled: Boolean? = null,
    @SerialName("custom_combo_meta_items")
    public val compositionMetaIds: List<Int>? = EmptyList,
) {
    public companion object {
        /**
         * Per-element serializers in descriptor order; only index 7, the list of Ints, needs one,
         * and BasketItemDtoSerializer reads it from here and casts it. The list serializer is not
         * nullable here, so callers wrap it with nullable.
         */
        @JvmField
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null,
                null, null, null, ArrayListSerializer(IntSerializer))
    }
}
