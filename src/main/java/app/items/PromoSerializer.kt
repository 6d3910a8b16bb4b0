/*
 * Converts Receipt to and from a seven-element structure keyed by the descriptor at the end:
 * serialize writes elements in index order, deserialize loops over reported indices and records
 * each one read in a bitmask. Element 4, attributes, nests OrderInfo through AttributesSerializer,
 * and element 2, id, is a plain Int. Elements 5 and 6, location and type, are the only optional
 * keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.items

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
object PromoSerializer : GeneratedSerializer<Receipt> {
    override fun serialize(encoder: Encoder, value: Receipt) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        // Key app_url carries name and key design carries type; the mapping is fixed by index, not
        // by property name.
        c.encodeNullableSerializableElement(desc, 0, String.serializer(), value.name)
        c.encodeNullableSerializableElement(desc, 1, String.serializer(), value.type)
        // Written with the primitive Int call, so count is always present in the output.
        c.encodeIntElement(desc, 2, value.count)
        c.encodeNullableSerializableElement(desc, 3, String.serializer(), value.number)
        // attributes is always written, as a nested object, through AttributesSerializer.
        c.encodeSerializableElement(desc, 4, AttributesSerializer, value.parent)
        // location and type are skipped when null unless the format encodes defaults; with
        // children = null and note = "x", only type is written of the two.
        if (c.shouldEncodeElementDefault(desc, 5) || value.children != null) c.encodeNullableSerializableElement(
            desc,
            5,
            Receipt.childSerializers[5] as KSerializer<List<String>>,
            value.children
        )
        if (c.shouldEncodeElementDefault(desc, 6) || value.note != null) c.encodeNullableSerializableElement(
            desc,
            6,
            String.serializer(),
            value.note
        )
        c.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): Receipt {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        val serializers = Receipt.childSerializers
        // With all five required keys plus location present, seen1 is 1+2+4+8+16+32 = 63; type
        // would add 64.
        var seen1 = 0
        var local0: String? = null
        var local1: String? = null
        // Starts at 0 because Int has no null; the mask, not this value, shows whether id was
        // read.
        var local2 = 0
        var local3: String? = null
        var local4: OrderInfo? = null
        var local5: List<String>? = null
        var local6: String? = null
        var z = true
        c.decodeSequentially()
        while (z) {
            when (val index = c.decodeElementIndex(desc)) {
                -1 -> {
                    z = false
                }
                0 -> {
                    local0 = c.decodeNullableSerializableElement(desc, 0, String.serializer(), local0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    local1 = c.decodeNullableSerializableElement(desc, 1, String.serializer(), local1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    local2 = c.decodeIntElement(desc, 2)
                    seen1 = seen1 or 4
                }
                3 -> {
                    local3 = c.decodeNullableSerializableElement(desc, 3, String.serializer(), local3)
                    seen1 = seen1 or 8
                }
                4 -> {
                    // Decodes the nested attributes object with AttributesSerializer, passing any
                    // earlier value for a repeated key.
                    local4 =
                        c.decodeSerializableElement(desc, 4, AttributesSerializer, local4)
                    seen1 = seen1 or 16
                }
                5 -> {
                    local5 = c.decodeNullableSerializableElement(desc, 5, serializers[5] as KSerializer<List<String>>, local5)
                    seen1 = seen1 or 32
                }
                6 -> {
                    local6 = c.decodeNullableSerializableElement(desc, 6, String.serializer(), local6)
                    seen1 = seen1 or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(desc)
        // Passes the mask and the seven values in index order; id arrives as 0 when it was
        // missing.
        return Receipt(seen1, local0, local1, local2, local3, local4, local5, local6)
    }

    /**
     * The serializers for elements 2 and 4 are not made nullable, matching the non-null calls used
     * for id and attributes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Receipt.childSerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            AttributesSerializer,
            (serializers[5] as KSerializer<Any>).nullable,
            String.serializer().nullable
        )
    }


    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.banners.impl.data.GetPromosResponse.Promo", this, 7).apply {
            // Index order here must match serialize, deserialize and childSerializers; location
            // and type are marked optional with true.
            addElement("app_url", false)
            addElement("design", false)
            addElement("id", false)
            addElement("name", false)
            addElement("attributes", false)
            addElement("location", true)
            addElement("type", true)
        }
}
