/*
 * Maps Badge to and from a structure of four optional keys: color, emoji, show_in_menu and text.
 * show_in_menu is a nullable boolean and the others are nullable strings. serialize leaves out any
 * null value unless the encoder is set to encode defaults. deserialize gathers the keys in any
 * order into locals that start as null and builds Badge from them by position, so missing keys and
 * explicit nulls both end up null. childSerializers lists the same four nullable serializers in
 * index order.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object SuperGroupsRowItemBadgeSerializer : GeneratedSerializer<Badge> {
    /**
     * Call order fixes indexes 0 to 3, which serialize, deserialize and childSerializers all use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.SuperGroupsAttrs.RowItem.Badge", SuperGroupsRowItemBadgeSerializer, 4).apply {
        addElement("color", true)
        addElement("emoji", true)
        addElement("show_in_menu", true)
        addElement("text", true)
    }

    override fun serialize(encoder: Encoder, value: Badge) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.color)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.emoji != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.emoji)
        }
        // Only null is skipped, so a showInMenu of false is still written, as "show_in_menu":false
        // in JSON.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.showInMenu != null) {
            output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.showInMenu)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.text)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Badge {
        val input = decoder.beginStructure(descriptor)
        // These locals are declared before decodeSequentially, but that order has no effect, since
        // nothing is read until the loop starts.
        var color: String? = null
        var emoji: String? = null
        var showInMenu: Boolean? = null
        var text: String? = null
        // The result is not used: elements are always read by index
        input.decodeSequentially()
        var isRunning = true
        while (isRunning) {
            // -1 ends the loop; an index above 3 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isRunning = false
                0 -> color = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, color)
                1 -> emoji = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, emoji)
                2 -> showInMenu = input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, showInMenu)
                3 -> text = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, text)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, {"text":"Hit","show_in_menu":true} yields Badge(null, null, true, "Hit").
        return Badge(color, emoji, showInMenu, text)
    }

    /**
     * Entry 2 is the boolean serializer, matching the show_in_menu element at index 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable
        )
}
