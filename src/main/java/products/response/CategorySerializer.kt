/*
 * Converts OrderResponse to and from a 13-element structure whose keys run from "colors" to
 * "group_mask_id". Each index is bound to one OrderResponse property. serialize writes the
 * properties in index order, and deserialize takes indices in whatever order the decoder reports
 * them, keeps the latest value for each in a local, and builds the object when the decoder signals
 * the end. Indices 2 and 5 are required: they are always written, and decoding throws
 * MissingFieldException when either never arrives. The serializers in childSerializers must keep
 * the descriptor's order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object CategorySerializer: GeneratedSerializer<OrderResponse> {
    /**
     * Keys are bound by position, not by property name: "colors" carries items, "title" carries
     * orderId and "items" carries payments. Reordering the addElement calls changes what every key
     * maps to.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.MenuResponse.Category", this, 13).apply {
            addElement("colors", true)
            addElement("id", true)
            addElement("title", false)
            addElement("short_title", true)
            addElement("collaboration", true)
            addElement("items", false)
            addElement("layout_type", true)
            addElement("image", true)
            addElement("source", true)
            addElement("source_title", true)
            addElement("button", true)
            addElement("is_show_button", true)
            addElement("group_mask_id", true)
        }

    override fun serialize(encoder: Encoder, value: OrderResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val tmp0 = OrderResponse.Companion
        val tmp1 = OrderResponse.childSerializers
        // An optional element is written only when it is non-null or the format asks for defaults,
        // so with Json and encodeDefaults off a null items leaves out the "colors" key.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.items != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, tmp1[0] as KSerializer<List<String>>, value.items as List<String>?)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.count != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), value.count)
        }
        // Index 2 is required, so orderId is always written as a plain string with no default
        // check.
        output.encodeStringElement(serialDesc, 2, value.orderId)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.customerId != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.customerId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.order != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, CollaborationSerializer, value.order)
        }
        // payments is always written under "items" using slot 5 of OrderResponse.childSerializers,
        // and the unchecked cast only fails at encode time.
        output.encodeSerializableElement(serialDesc, 5, tmp1[5] as KSerializer<List<Item>>, value.payments as List<Item>)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.currency != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.currency)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.createdAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.createdAt)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.updatedAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.updatedAt)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.comment != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.comment)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.delivery != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, GroupButton.serializer(), value.delivery)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.paid != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, Boolean.serializer(), value.paid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.totalAmount != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, Long.serializer(), value.totalAmount)
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): OrderResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val tmp1 = OrderResponse.childSerializers
        var tmp3: Int
        var tmp4: List<String>? = null
        var tmp5: Int? = null
        var tmp6: String? = null
        var tmp7: String? = null
        var tmp8: OrderDetails? = null
        var tmp9: List<Item>? = null
        var tmp10: String? = null
        var tmp11: String? = null
        var tmp12: String? = null
        var tmp13: String? = null
        var tmp14: GroupButton? = null
        var tmp15: Boolean? = null
        var tmp16: Long? = null
        // Starts at 0, so an empty input gives a mask of 0. An input holding only "title" and
        // "items" sets bits 2 and 5, which gives 4 + 32 = 36.
        var seen = 0
        input.decodeSequentially()
        var loop = true
        while (loop) {
            tmp3 = input.decodeElementIndex(serialDesc)
            if (tmp3 != -1) {
                // One bit per element index, the presence mask OrderResponse checks.
                seen = seen or (1 shl tmp3)
                // Any index without a branch here throws UnknownFieldException.
                when (tmp3) {
                    // Each branch passes its local's current value back in, so a key that appears
                    // twice is decoded with the earlier result at hand.
                    0 -> tmp4 = input.decodeNullableSerializableElement(serialDesc, tmp3, tmp1[tmp3] as KSerializer<List<String>>, tmp4)
                    1 -> tmp5 = input.decodeNullableSerializableElement(serialDesc, tmp3, Int.serializer(), tmp5)
                    // Index 2 is read as a non-null string. If the key never appears, tmp6 stays
                    // null for the required check at the end.
                    2 -> tmp6 = input.decodeStringElement(serialDesc, tmp3)
                    3 -> tmp7 = input.decodeNullableSerializableElement(serialDesc, tmp3, String.serializer(), tmp7)
                    4 -> tmp8 = input.decodeNullableSerializableElement(serialDesc, tmp3, CollaborationSerializer, tmp8)
                    // Index 5 also uses a non-nullable serializer, which matches the required
                    // check on tmp9 below.
                    5 -> tmp9 = input.decodeSerializableElement(serialDesc, tmp3, tmp1[tmp3] as KSerializer<List<Item>>, tmp9)
                    6 -> tmp10 = input.decodeNullableSerializableElement(serialDesc, tmp3, String.serializer(), tmp10)
                    7 -> tmp11 = input.decodeNullableSerializableElement(serialDesc, tmp3, String.serializer(), tmp11)
                    8 -> tmp12 = input.decodeNullableSerializableElement(serialDesc, tmp3, String.serializer(), tmp12)
                    9 -> tmp13 = input.decodeNullableSerializableElement(serialDesc, tmp3, String.serializer(), tmp13)
                    10 -> tmp14 = input.decodeNullableSerializableElement(serialDesc, tmp3, GroupButton.serializer(), tmp14)
                    11 -> tmp15 = input.decodeNullableSerializableElement(serialDesc, tmp3, Boolean.serializer(), tmp15)
                    12 -> tmp16 = input.decodeNullableSerializableElement(serialDesc, tmp3, Long.serializer(), tmp16)
                    else -> throw UnknownFieldException(tmp3)
                }
            } else loop = false
        }
        // endStructure closes the object before the constructor runs, so a missing required key is
        // reported only after the whole object has been consumed.
        input.endStructure(serialDesc)
        // seen goes first, followed by the 13 locals in index order. The two elvis throws turn a
        // null required local into MissingFieldException, which carries the descriptor's serial
        // name.
        return OrderResponse(
            seen,
            tmp4,
            tmp5,
            tmp6 ?: throw MissingFieldException("title", serialDesc.serialName),
            tmp7,
            tmp8,
            tmp9 ?: throw MissingFieldException("items", serialDesc.serialName),
            tmp10,
            tmp11,
            tmp12,
            tmp13,
            tmp14,
            tmp15,
            tmp16
        )
    }

    /**
     * The order matches the descriptor: slots 2 and 5 stay non-nullable and the rest are wrapped
     * with nullable. tmp0[5]!! throws NullPointerException if OrderResponse.childSerializers has
     * no serializer in slot 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0 = OrderResponse.childSerializers
        return arrayOf(
            (tmp0[0] as KSerializer<List<String>>).nullable,
            Int.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            CollaborationSerializer.nullable,
            tmp0[5]!!,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            GroupButton.serializer().nullable,
            Boolean.serializer().nullable,
            Long.serializer().nullable
        )
    }
}
