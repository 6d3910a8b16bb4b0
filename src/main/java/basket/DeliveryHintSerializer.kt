// PluginGeneratedSerialDescriptor, the primitive and list serializers, UnknownFieldException and
// EmptyList are internal to kotlinx.serialization and the standard library.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps DeliveryHint to and from a four-element structure in which icon, source and hint are
 * optional and title, at index 2, must be present.
 */
@OptIn(InternalSerializationApi::class)
object DeliveryHintSerializer : GeneratedSerializer<DeliveryHint> {
    /**
     * Elements are indexed 0 to 3 in the order added; title is the only element not marked
     * optional, matching the check after the decode loop.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.basket.impl.data.models.PaidDeliveryDto.DeliveryHint", this, 4).apply {
            addElement("icon", isOptional = true)
            addElement("source", isOptional = true)
            addElement("title", isOptional = false)
            addElement("hint", isOptional = true)
        }

    /**
     * Optional strings are written only when non-null or when the format requests defaults; title
     * has no default and is always written.
     */
    override fun serialize(encoder: Encoder, value: DeliveryHint) {
        val output = encoder.beginStructure(descriptor)
        val _icon = value.icon
        if (output.shouldEncodeElementDefault(descriptor, 0) || _icon != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), _icon)
        }
        val _source = value.source
        if (output.shouldEncodeElementDefault(descriptor, 1) || _source != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), _source)
        }
        val _title = value.title
        output.encodeStringElement(descriptor, 2, _title)
        val _hint = value.hint
        if (output.shouldEncodeElementDefault(descriptor, 3) || _hint != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), _hint)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeliveryHint {
        val input = decoder.beginStructure(descriptor)
        // result is ignored; elements are read by index below
        input.decodeSequentially()
        var _icon: String? = null
        var _source: String? = null
        // Null here only marks that no title has been read yet; the property itself is non-null.
        var _title: String? = null
        var _hint: String? = null
        var isRead = true
        while (isRead) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isRead = false

                0 -> _icon = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), _icon)

                1 -> _source = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), _source)

                // Read as a plain string; a repeated title key replaces the earlier value.
                2 -> _title = input.decodeStringElement(descriptor, 2)

                3 -> _hint = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), _hint)

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // title is the only required element
        if (_title == null) {
            // The seen mask 0 and required mask 4 (bit 2, the title index) make title the reported
            // missing element; the call throws, so the constructor is never reached with a null
            // title.
            throwMissingFieldException(0, 4, descriptor)
        }
        // _title is non-null at this point, so the !! cannot fail; absent optional elements stay
        // null as in the constructor defaults.
        return DeliveryHint(
            icon = _icon,
            source = _source,
            title = _title!!,
            hint = _hint,
        )
    }

    /**
     * Same order as the descriptor; only title's serializer is non-nullable, matching its non-null
     * property.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
    )
}
