// PluginGeneratedSerialDescriptor, StringSerializer and UnknownFieldException are internal to
// kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps NameWrapper to one element, "pos", which holds value as a nullable string.
 * GeoObjectSerializer uses it for its "Point" element, so "pos" sits one level below each
 * GeoObject.
 */
object PointSerializer : GeneratedSerializer<NameWrapper> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse."
                + "Response.GeoObjectCollection.FeatureMemberItem.GeoObject.Point",
        this,
        1
    ).apply {
        // "pos" is the only element; it is at index 0 and marked not optional.
        addElement("pos", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: NameWrapper
    ) {
        val composite = encoder.beginStructure(descriptor)
        // value is written at index 0 even when it is null, as an explicit null.
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.value
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NameWrapper {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // The local is named position but fills NameWrapper's value; if "pos" is missing, it stays
        // null and bitMask0 stays 0.
        var position: String? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Bit 1 marks index 0 as read, and the current position is passed as the
                    // previous value.
                    bitMask0 = bitMask0 or 1
                    position = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        position
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The mask goes first, followed by the decoded string.
        return NameWrapper(
            bitMask0,
            position
        )
    }

    /**
     * There is one entry, for index 0. It is the nullable form of the serializer passed to
     * encodeNullableSerializableElement and decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
        )
    }
}
