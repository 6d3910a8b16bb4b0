/*
 * Converts a ChangeComboResponse to and from a structured format with two optional elements:
 * composition as a nullable string and info through DishInfoSerializer. Serializing writes an
 * element only when it is non-null or the format asks for defaults. Deserializing loops over
 * element indices until DECODE_DONE, keeps the last value read for each, and builds the response
 * from the two. The descriptor built in init fixes the element order and marks both elements
 * optional, so either may be missing from input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ChangeComboResponseSerializer : GeneratedSerializer<ChangeComboResponse> {
	override fun serialize(encoder: Encoder, value: ChangeComboResponse) {
		val composite = encoder.beginStructure(descriptor)
		// A null composition is skipped unless defaults are requested, since a missing element
		// decodes back to null anyway.
		if (composite.shouldEncodeElementDefault(descriptor, 0) || value.composition != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.composition)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.info != null) {
			composite.encodeNullableSerializableElement(descriptor, 1, DishInfoSerializer, value.info)
		}
		composite.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): ChangeComboResponse {
		val composite = decoder.beginStructure(descriptor)
		composite.decodeSequentially()
		var info: AmountBreakdown? = null
		var readMore = true
		var composition: String? = null
		// Bit 1 marks composition and bit 2 marks info as seen; the bits are set here but not read
		// when building the result.
		var seenMask = 0
		while (readMore) {
			val index = composite.decodeElementIndex(descriptor)
			when (index) {
				CompositeDecoder.DECODE_DONE -> {
					readMore = false
				}
				0 -> {
					// The previous value is passed so a repeated key is decoded with the earlier
					// value as its starting point.
					composition = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, composition)
					seenMask = seenMask or 1
				}
				1 -> {
					info = composite.decodeNullableSerializableElement(descriptor, 1, DishInfoSerializer, info)
					seenMask = seenMask or 2
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		// Any element absent from the input reaches the constructor as null.
		return ChangeComboResponse(composition, info)
	}

	override val descriptor: SerialDescriptor
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, DishInfoSerializer.nullable)

	init {
		// Element order must match the indices used above: composition at 0, info at 1.
		val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.ChangeComboResponse", ChangeComboResponseSerializer, 2)
		pluginGeneratedSerialDescriptor.addElement("composition", true)
		pluginGeneratedSerialDescriptor.addElement("info", true)
		descriptor = pluginGeneratedSerialDescriptor
	}
}
