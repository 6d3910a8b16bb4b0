/*
 * Encodes and decodes CourierLocationDto as a two-element structure, with longitude at index 0 and
 * latitude at index 1, each a nullable Double. Decoding loops over the element indices the decoder
 * reports and stores each value. It also sets a bit in seen1, 1 for longitude and 2 for latitude,
 * and then hands the mask to the DTO constructor, which rejects any mask without both bits. The
 * file-level suppression lets this object use library members that are normally not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.courier

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CourierLocationDtoSerializer : GeneratedSerializer<CourierLocationDto> {

    /**
     * Both elements are added as not optional, so the descriptor marks both as required, which
     * matches the mask check in the DTO.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.orders.impl.ui.details.CourierLocationDto",
        this,
        2,
    ).apply {
        addElement("longitude", false)
        addElement("latitude", false)
    }

    override fun serialize(encoder: Encoder, value: CourierLocationDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Indices 0 and 1 here must match the addElement order above; a null coordinate is passed
        // to the encoder rather than skipped.
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.longitude)
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.latitude)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CourierLocationDto {
        val compositeInput = decoder.beginStructure(descriptor)
        compositeInput.decodeSequentially()
        var longitude: Double? = null
        var reading = true
        var latitude: Double? = null
        var seen1 = 0
        while (reading) {
            // A repeated key is decoded again with the earlier value passed in as the previous
            // one, and its bit simply stays set; any index other than 0 or 1 throws.
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    longitude = compositeInput.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Double.serializer(),
                        longitude,
                    )
                    seen1 = seen1 or 1
                }
                1 -> {
                    latitude = compositeInput.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Double.serializer(),
                        latitude,
                    )
                    seen1 = seen1 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        // Example: input holding only latitude ends the loop with seen1 = 2, so the DTO's init
        // throws instead of returning.
        return CourierLocationDto(seen1, longitude, latitude)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor indices: element 0 and element 1 are both nullable
        // Doubles.
        return arrayOf(Double.serializer().nullable, Double.serializer().nullable)
    }
}
