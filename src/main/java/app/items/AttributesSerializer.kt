/*
 * Converts OrderInfo to and from a structured format element by element, using the 13-entry
 * descriptor at the end to tie each index to a key name. serialize writes elements 0 to 12 in
 * index order. deserialize reads indices in whatever order the decoder reports them, collects the
 * values into locals plus a bitmask of the indices that appeared, and builds OrderInfo from both.
 * Elements 0, 2 and 11 borrow their list serializers from OrderInfo.childSerializers, so those
 * indices must stay aligned with that array, with childSerializers here and with the descriptor.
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
object AttributesSerializer : GeneratedSerializer<OrderInfo> {
    /**
     * Writes elements 0 to 11 unconditionally, nulls included; only element 12 can be left out.
     */
    override fun serialize(encoder: Encoder, value: OrderInfo) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        val serializers = OrderInfo.childSerializers
        // Index 0 carries ids under the key background_colors; each index here must match the
        // position of its addElement call in the descriptor.
        c.encodeNullableSerializableElement(desc, 0, serializers[0] as KSerializer<List<String>>, value.ids)
        c.encodeNullableSerializableElement(desc, 1, String.serializer(), value.title)
        c.encodeNullableSerializableElement(desc, 2, serializers[2] as KSerializer<List<String>>, value.tags)
        c.encodeNullableSerializableElement(desc, 3, String.serializer(), value.subtitle)
        c.encodeNullableSerializableElement(desc, 4, String.serializer(), value.imageUrl)
        c.encodeNullableSerializableElement(desc, 5, String.serializer(), value.link)
        c.encodeNullableSerializableElement(desc, 6, String.serializer(), value.color)
        c.encodeNullableSerializableElement(desc, 7, String.serializer(), value.label)
        c.encodeNullableSerializableElement(desc, 8, String.serializer(), value.footer)
        c.encodeNullableSerializableElement(desc, 9, String.serializer(), value.caption)
        c.encodeNullableSerializableElement(desc, 10, String.serializer(), value.code)
        c.encodeNullableSerializableElement(desc, 11, serializers[11] as KSerializer<List<String>>, value.options)
        // has_padding is the only optional element. It is skipped when enabled is exactly false
        // and the format does not ask for defaults, so enabled = false writes nothing, while true
        // or null is written.
        if (c.shouldEncodeElementDefault(desc, 12) || value.enabled != false) c.encodeNullableSerializableElement(
            desc,
            12,
            Boolean.serializer(),
            value.enabled
        )
        c.endStructure(desc)
    }

    /**
     * Loops over element indices until the decoder signals the end, so keys may arrive in any
     * order and absent ones leave their local at null.
     */
    override fun deserialize(decoder: Decoder): OrderInfo {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        val serializers = OrderInfo.childSerializers
        // Bit i is set once element i is read; for input holding only background_colors and
        // has_padding, seen1 ends as 1 or 4096 = 4097.
        var seen1 = 0
        var local0: List<String>? = null
        var local1: String? = null
        var local2: List<String>? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        var local11: List<String>? = null
        var local12: Boolean? = null
        var z = true
        c.decodeSequentially()
        while (z) {
            when (val index = c.decodeElementIndex(desc)) {
                -1 -> {
                    // -1 is the decoder's end-of-structure value; clearing z stops the loop.
                    z = false
                }
                0 -> {
                    // The previous local is passed in as the old value, so a key that appears
                    // twice is decoded again and its later result is the one kept.
                    local0 = c.decodeNullableSerializableElement(desc, 0, serializers[0] as KSerializer<List<String>>, local0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    local1 = c.decodeNullableSerializableElement(desc, 1, String.serializer(), local1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    local2 = c.decodeNullableSerializableElement(desc, 2, serializers[2] as KSerializer<List<String>>, local2)
                    seen1 = seen1 or 4
                }
                3 -> {
                    local3 = c.decodeNullableSerializableElement(desc, 3, String.serializer(), local3)
                    seen1 = seen1 or 8
                }
                4 -> {
                    local4 = c.decodeNullableSerializableElement(desc, 4, String.serializer(), local4)
                    seen1 = seen1 or 16
                }
                5 -> {
                    local5 = c.decodeNullableSerializableElement(desc, 5, String.serializer(), local5)
                    seen1 = seen1 or 32
                }
                6 -> {
                    local6 = c.decodeNullableSerializableElement(desc, 6, String.serializer(), local6)
                    seen1 = seen1 or 64
                }
                7 -> {
                    local7 = c.decodeNullableSerializableElement(desc, 7, String.serializer(), local7)
                    seen1 = seen1 or 128
                }
                8 -> {
                    local8 = c.decodeNullableSerializableElement(desc, 8, String.serializer(), local8)
                    seen1 = seen1 or 256
                }
                9 -> {
                    local9 = c.decodeNullableSerializableElement(desc, 9, String.serializer(), local9)
                    seen1 = seen1 or 512
                }
                10 -> {
                    local10 = c.decodeNullableSerializableElement(desc, 10, String.serializer(), local10)
                    seen1 = seen1 or 1024
                }
                11 -> {
                    local11 = c.decodeNullableSerializableElement(desc, 11, serializers[11] as KSerializer<List<String>>, local11)
                    seen1 = seen1 or 2048
                }
                12 -> {
                    local12 = c.decodeNullableSerializableElement(desc, 12, Boolean.serializer(), local12)
                    seen1 = seen1 or 4096
                }
                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(desc)
        // Hands the presence mask and all 13 values, nulls included, to OrderInfo's constructor in
        // index order.
        return OrderInfo(seen1, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12)
    }

    /**
     * Returns one serializer per element in index order, each made nullable to match the nullable
     * calls above; the casts to KSerializer<Any> exist so nullable can be applied to the borrowed
     * list serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = OrderInfo.childSerializers
        return arrayOf(
            (serializers[0] as KSerializer<Any>).nullable,
            String.serializer().nullable,
            (serializers[2] as KSerializer<Any>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (serializers[11] as KSerializer<Any>).nullable,
            Boolean.serializer().nullable
        )
    }


    /**
     * Declares the serial name and 13 elements; the second argument of addElement marks an element
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.banners.impl.data.GetPromosResponse.Promo.Attributes", this, 13).apply {
            // The key order here defines the indices used throughout, so inserting or moving a key
            // shifts every later index in serialize, deserialize and childSerializers.
            addElement("background_colors", false)
            addElement("background_image", false)
            addElement("button_colors", false)
            addElement("button_text", false)
            addElement("button_text_color", false)
            addElement("button_type", false)
            addElement("close_button_color", false)
            addElement("close_icon_color", false)
            addElement("description", false)
            addElement("description_text_color", false)
            addElement("title", false)
            addElement("title_colors", false)
            addElement("has_padding", true)
        }
}
