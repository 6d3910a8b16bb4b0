// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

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

@OptIn(InternalSerializationApi::class)
internal object StorySerializer: GeneratedSerializer<Story> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.SuperGroupsAttrs.Story", this, 1).apply {
            // The single "route" element is optional, so an empty object decodes to Story(null).
            addElement("route", true)
        }

    override fun serialize(encoder: Encoder, value: Story) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // route is left out when null unless the format asks for defaults, so with Json and
        // encodeDefaults off, Story(null) encodes as {}.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.route != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.route)
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): Story {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var tmp2: Int
        var tmp3: String? = null
        input.decodeSequentially()
        var loop = true
        while (loop) {
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
            tmp2 = input.decodeElementIndex(serialDesc)
            if (tmp2 != -1) when (tmp2) {
                // tmp3 is passed back in, so a repeated "route" key is decoded with the value read
                // before it.
                0 -> tmp3 = input.decodeNullableSerializableElement(serialDesc, tmp2, String.serializer(), tmp3)
                else -> throw UnknownFieldException(tmp2)
            } else loop = false
        }
        input.endStructure(serialDesc)
        // An explicit null route and a missing key both give Story(null).
        return Story(tmp3)
    }

    /**
     * The nullable String matches the descriptor's single element, so that element's descriptor
     * allows null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable
        )
    }
}
