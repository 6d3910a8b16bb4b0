/*
 * Converts DeliveryHint to and from any kotlinx.serialization format as a structure of three
 * string elements: icon at index 0, title at 1 and hint at 2. The descriptor fixes those indices,
 * and serialize and deserialize hard-code the same ones, so reordering elements in the descriptor
 * means changing both methods. Decoding collects each element into a nullable local and builds the
 * value only once all three are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object DeliveryHintSerializer : KSerializer<DeliveryHint> {

    /**
     * Element names are taken from the DeliveryHint property names, so renaming a property changes
     * the encoded field names.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "ru.veldarex.feature.products.api.domain.DeliveryHint",
    ) {
        element<String>(
            elementName = DeliveryHint::icon.name,
        )

        element<String>(
            elementName = DeliveryHint::title.name,
        )

        element<String>(
            elementName = DeliveryHint::hint.name,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: DeliveryHint,
    ) {
        // All three elements are written every time, in index order; none is optional.
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.icon)
            encodeStringElement(descriptor, 1, value.title)
            encodeStringElement(descriptor, 2, value.hint)
        }
    }

    override fun deserialize(decoder: Decoder): DeliveryHint {
        return decoder.decodeStructure(descriptor) {
            // Result is ignored: elements are always read by index below.
            decodeSequentially()

            var icon: String? = null
            var title: String? = null
            var hint: String? = null

            // Elements may arrive in any order; an index outside 0..2 throws
            // UnknownFieldException, and a repeated index overwrites the earlier value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break

                    0 -> icon = decodeStringElement(descriptor, 0)

                    1 -> title = decodeStringElement(descriptor, 1)

                    2 -> hint = decodeStringElement(descriptor, 2)

                    else -> throw UnknownFieldException(index)
                }
            }

            // For example, input carrying only title makes the exception list icon and hint, in
            // that order.
            if (icon == null || title == null || hint == null) {
                throw MissingFieldException(
                    listOfNotNull(
                        DeliveryHint::icon.name.takeIf { icon == null },
                        DeliveryHint::title.name.takeIf { title == null },
                        DeliveryHint::hint.name.takeIf { hint == null },
                    ),
                    descriptor.serialName,
                )
            }

            // Smart casts make the three locals non-null here.
            DeliveryHint(
                icon = icon,
                title = title,
                hint = hint,
            )
        }
    }
}
