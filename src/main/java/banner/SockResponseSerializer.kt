/*
 * Maps SockResponse to and from a three-element structure keyed item_id, min_basket_amount and
 * banner_data, with banner data handled by BannerDataSerializer. The descriptor fixes element
 * indices 0 to 2, and childSerializers, serialize and deserialize all rely on that order, so
 * adding or reordering a field means changing all four together. Writing skips null fields unless
 * the format asks for defaults, and reading starts each field at null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package banner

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
object SockResponseSerializer : GeneratedSerializer<SockResponse> {

    /**
     * Each element is added as optional, so input that lacks a key decodes without error and that
     * field stays null; the element count 3 must match the addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.basket.impl.domain.repositories.SockResponse",
        this,
        3
    ).apply {
        addElement("item_id", true)
        addElement("min_basket_amount", true)
        addElement("banner_data", true)
    }

    /**
     * Entry i must be the serializer for descriptor element i, and all three accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable,
            BannerDataSerializer.nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: SockResponse) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Null equals the field default, so a null field is written only when the format asks to
        // encode defaults; with defaults off, SockResponse(itemId = 5) writes just item_id.
        if (
            compositeOutput.shouldEncodeElementDefault(descriptor, 0)
            || value.itemId != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                Int.serializer(),
                value.itemId
            )
        }
        if (
            compositeOutput.shouldEncodeElementDefault(descriptor, 1)
            || value.minBasketAmount != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                Int.serializer(),
                value.minBasketAmount
            )
        }
        if (
            compositeOutput.shouldEncodeElementDefault(descriptor, 2)
            || value.bannerData != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                BannerDataSerializer,
                value.bannerData
            )
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SockResponse {
        // A key missing from the input leaves its field at this null start value.
        var itemId: Int? = null
        var minBasketAmount: Int? = null
        var bannerData: BannerData? = null
        val compositeInput = decoder.beginStructure(descriptor)
        compositeInput.decodeSequentially()
        var shouldRead = true
        while (shouldRead) {
            // Reads the indices the decoder reports until -1 marks the end, and an index outside 0
            // to 2 throws UnknownFieldException; each branch passes the current value in as the
            // previous one, so a repeated key hands the earlier value to the decoder.
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> shouldRead = false
                0 -> itemId = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Int.serializer(),
                    itemId
                )
                1 -> minBasketAmount = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Int.serializer(),
                    minBasketAmount
                )
                2 -> bannerData = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    BannerDataSerializer,
                    bannerData
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure and must come after the loop.
        compositeInput.endStructure(descriptor)
        return SockResponse(itemId, minBasketAmount, bannerData)
    }

}
