/*
 * Converts DetailOrderDto to and from any kotlinx.serialization format as a structure of 26
 * optional, nullable elements. The descriptor fixes each element's name and index, and
 * childSerializers lists one serializer per index in that same order. Both deserialize and
 * serialize address elements only by those indices, so all three must be changed together.
 * Decoding collects values into locals in whatever order the format reports them and records each
 * element seen in a bit mask that is handed to the DTO constructor. Encoding writes elements in
 * index order and skips null ones unless the encoder asks for defaults.
 */
package app.orders.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.Date

/**
 * GeneratedSerializer exposes childSerializers to the library. The opt-in is required because it
 * and PluginGeneratedSerialDescriptor are internal serialization API.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object DetailOrderDtoSerializer : GeneratedSerializer<DetailOrderDto> {

    /**
     * Element indices follow the addElement order below, so latitude is 0 and delivery_icon is 25.
     * The 26 passed to the constructor is the element count and must match the number of
     * addElement calls. Every element is optional, and deserialize itself raises no error for an
     * absent key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.orders.impl.data.models.DetailOrderDto",
        this,
        26
    ).also {
        // These names are the wire keys. The Kotlin properties use camelCase names, as serialize
        // shows: index 5, created_at, is written from createdAt.
        it.addElement("latitude", isOptional = true)
        it.addElement("longitude", isOptional = true)
        it.addElement("address", isOptional = true)
        it.addElement("comment", isOptional = true)
        it.addElement("amount", isOptional = true)
        it.addElement("created_at", isOptional = true)
        it.addElement("delivered_at", isOptional = true)
        it.addElement("delivery_price", isOptional = true)
        it.addElement("id", isOptional = true)
        it.addElement("payment_card_system", isOptional = true)
        it.addElement("card_pan", isOptional = true)
        it.addElement("items", isOptional = true)
        it.addElement("number", isOptional = true)
        it.addElement("partner_icon", isOptional = true)
        it.addElement("status", isOptional = true)
        it.addElement("status_text", isOptional = true)
        it.addElement("agent_id", isOptional = true)
        it.addElement("time_to_deliver", isOptional = true)
        it.addElement("kitchen", isOptional = true)
        it.addElement("appliances_number", isOptional = true)
        it.addElement("can_cancel", isOptional = true)
        it.addElement("can_change_appliances_number", isOptional = true)
        it.addElement("has_change_requests", isOptional = true)
        it.addElement("minutes_passed", isOptional = true)
        it.addElement("partner", isOptional = true)
        it.addElement("delivery_icon", isOptional = true)
    }

    /**
     * Entry i is the serializer for element i, and each is wrapped with nullable because every
     * property is nullable. Plain types use the built-in Float, String, Int and Boolean
     * serializers, and index 18 uses KitchenDtoSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Indices 5, 6 and 11 (created_at, delivered_at, items) take their serializers from
        // DetailOrderDto.childSerializers rather than building them here. The Date and
        // List<ProductInBasketDto> handling therefore lives in that table, which deserialize and
        // serialize also read.
        val tmp0 = DetailOrderDto.childSerializers
        return arrayOf<KSerializer<*>>(
            Float.serializer().nullable,
            Float.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            tmp0[5].nullable,
            tmp0[6].nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            tmp0[11].nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            KitchenDtoSerializer.nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Every element is handled by the same decode-then-set-bit pattern, hence the DuplicatedCode
     * suppression.
     */
    @Suppress("NAME_SHADOWING", "DuplicatedCode")
    override fun deserialize(decoder: Decoder): DetailOrderDto {
        // Shadows the property with a local so that every call below uses one reference; the
        // NAME_SHADOWING suppression covers this.
        val descriptor = descriptor
        // Must be paired with the endStructure call after the loop, which closes the object in the
        // input.
        val compositeDecoder = decoder.beginStructure(descriptor)
        val tmp0 = DetailOrderDto.childSerializers
        // The result is ignored: elements are always read by index below
        compositeDecoder.decodeSequentially()

        // Bit i is set when element i has been read. For example, an input with only address
        // (index 2) and status (index 14) ends with 0x4 or 0x4000 = 0x4004. The highest bit used
        // is 0x2000000 for index 25, so 26 elements fit in one Int; more than 32 elements would
        // not fit.
        var bitMask0 = 0
        // There is one local per element, named by index. Each starts null, and an element absent
        // from the input leaves it null.
        var local0: Float? = null
        var local1: Float? = null
        var local2: String? = null
        var local3: String? = null
        var local4: Int? = null
        var local5: Date? = null
        var local6: Date? = null
        var local7: Int? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        var local11: List<ProductInBasketDto>? = null
        var local12: Int? = null
        var local13: String? = null
        var local14: String? = null
        var local15: String? = null
        var local16: Int? = null
        var local17: Int? = null
        var local18: KitchenDto? = null
        var local19: Int? = null
        var local20: Boolean? = null
        var local21: Boolean? = null
        var local22: Boolean? = null
        var local23: Int? = null
        var local24: String? = null
        var local25: String? = null

        // The format reports elements in its own order, not necessarily index order. Each branch
        // therefore stores into its own local, and the loop ends only on DECODE_DONE.
        while (true) {
            // Gives the index of the next element present in the input, or DECODE_DONE when the
            // object ends.
            val tmp127 = compositeDecoder.decodeElementIndex(descriptor)
            when (tmp127) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // Passes the current local as the previous value, so a key that appears again
                    // is decoded with the earlier value available.
                    local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Float.serializer(), local0)
                    // Marks index 0 as seen even when the decoded value is null, so the mask tells
                    // an explicit null apart from an absent key.
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Float.serializer(), local1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), local4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    // The child serializer comes from an untyped table, so the decoded value must
                    // be cast back to Date?; index 6 works the same way.
                    local5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, tmp0[5], local5) as Date?
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    local6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, tmp0[6], local6) as Date?
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    local7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), local7)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    local8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    local9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    local10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), local10)
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    // The list serializer from the table loses its element type, hence the
                    // unchecked cast to List<ProductInBasketDto>?.
                    @Suppress("UNCHECKED_CAST")
                    local11 = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, tmp0[11], local11) as List<ProductInBasketDto>?
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    local12 = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), local12)
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    local13 = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, String.serializer(), local13)
                    bitMask0 = bitMask0 or 0x2000
                }
                14 -> {
                    local14 = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), local14)
                    bitMask0 = bitMask0 or 0x4000
                }
                15 -> {
                    local15 = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, String.serializer(), local15)
                    bitMask0 = bitMask0 or 0x8000
                }
                16 -> {
                    local16 = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), local16)
                    bitMask0 = bitMask0 or 0x10000
                }
                17 -> {
                    local17 = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, Int.serializer(), local17)
                    bitMask0 = bitMask0 or 0x20000
                }
                18 -> {
                    // Index 18 is the only element handed directly to another serializer object,
                    // rather than through the table or a built-in serializer.
                    local18 = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, KitchenDtoSerializer, local18)
                    bitMask0 = bitMask0 or 0x40000
                }
                19 -> {
                    local19 = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, Int.serializer(), local19)
                    bitMask0 = bitMask0 or 0x80000
                }
                20 -> {
                    local20 = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), local20)
                    bitMask0 = bitMask0 or 0x100000
                }
                21 -> {
                    local21 = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), local21)
                    bitMask0 = bitMask0 or 0x200000
                }
                22 -> {
                    local22 = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), local22)
                    bitMask0 = bitMask0 or 0x400000
                }
                23 -> {
                    local23 = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, Int.serializer(), local23)
                    bitMask0 = bitMask0 or 0x800000
                }
                24 -> {
                    local24 = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, String.serializer(), local24)
                    bitMask0 = bitMask0 or 0x1000000
                }
                25 -> {
                    local25 = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, String.serializer(), local25)
                    // Index 25 sets the highest bit in use. Any index the loop receives that is
                    // neither DECODE_DONE nor 0–25 throws UnknownFieldException with that index.
                    bitMask0 = bitMask0 or 0x2000000
                }
                else -> throw UnknownFieldException(tmp127)
            }
        }
        // Runs only after DECODE_DONE, so the input object is fully consumed before the DTO is
        // built.
        compositeDecoder.endStructure(descriptor)
        // The mask goes first, then the 26 values in index order. Swapping two locals of the same
        // type here, such as two of the many Int? or String? ones, would still compile and would
        // silently exchange fields.
        return DetailOrderDto(
            bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            local9,
            local10,
            local11,
            local12,
            local13,
            local14,
            local15,
            local16,
            local17,
            local18,
            local19,
            local20,
            local21,
            local22,
            local23,
            local24,
            local25
        )
    }

    /**
     * Writes elements in index order 0 to 25 inside one structure. Each element is written only
     * when shouldEncodeElementDefault returns true for that index or its value is non-null.
     */
    override fun serialize(encoder: Encoder, value: DetailOrderDto) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // For example, a null latitude is left out of the output unless the encoder is configured
        // to encode defaults, in which case the null itself is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.latitude != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Float.serializer(), value.latitude)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.longitude != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Float.serializer(), value.longitude)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.address != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.address)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.comment != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.comment)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.amount != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.amount)
        }
        // Fetched here, just before index 5, because only indices 5, 6 and 11 need the shared
        // table.
        val tmp0 = DetailOrderDto.childSerializers
        // Indices 5 and 6 use the table's serializer, matching deserialize, so both directions
        // share the same date encoding.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.createdAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, tmp0[5], value.createdAt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.deliveredAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, tmp0[6], value.deliveredAt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.deliveryPrice != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.deliveryPrice)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.id != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.paymentCardSystem != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.paymentCardSystem)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.cardPan != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.cardPan)
        }
        // The item list uses table entry 11, the same serializer whose result deserialize casts
        // back to List<ProductInBasketDto>?.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.items != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, tmp0[11], value.items)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.number != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.number)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.partnerIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.partnerIcon)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.status != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.status)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.statusText != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.statusText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.agentId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), value.agentId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.timeToDeliver != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 17, Int.serializer(), value.timeToDeliver)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.kitchen != null) {
            // The kitchen object goes straight to KitchenDtoSerializer, matching index 18 in
            // childSerializers and deserialize.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, KitchenDtoSerializer, value.kitchen)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.appliancesNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 19, Int.serializer(), value.appliancesNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.canCancel != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), value.canCancel)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.canChangeAppliancesNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), value.canChangeAppliancesNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.hasChangeRequests != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), value.hasChangeRequests)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.minutesPassed != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 23, Int.serializer(), value.minutesPassed)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.partner != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 24, String.serializer(), value.partner)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.deliveryIcon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.deliveryIcon)
        }
        // Closes the structure opened at the top; each branch above only adds elements between
        // these two calls.
        compositeEncoder.endStructure(descriptor)
    }
}
