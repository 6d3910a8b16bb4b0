/*
 * Converts Attributes, a marketing banner's thirteen display settings, to and from a structured
 * format by element index. The three color lists (background, button and title) use serializers
 * taken from Attributes.typeSerializers at slots 0, 2 and 11, cast to KSerializer<Any>; the other
 * elements use the plain string or boolean serializers. Serializing leaves out an element that
 * equals its default of null, empty string or false, unless the format asks for defaults.
 * Deserializing gathers each element into a local, sets one bit per element in seenMask, and
 * passes the mask first and then all values to the Attributes constructor. The descriptor built in
 * init fixes the thirteen keys in the order that both methods and childSerializers rely on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object MarketingBannerAttrsSerializer2 : GeneratedSerializer<Attributes> {
	override fun serialize(encoder: Encoder, value: Attributes) {
		val composite = encoder.beginStructure(descriptor)
		// typeSerializers is read by element index, so slots 0, 2 and 11 must hold the list
		// serializers; no other slot is read here.
		val childSerializers = Attributes.typeSerializers
		if (composite.shouldEncodeElementDefault(descriptor, 0) || value.backgroundColors != null) {
			// The cast lets a serializer whose element type is not known here be passed a nullable
			// value.
			val backgroundColorsSerializer = childSerializers[0] as KSerializer<Any>
			composite.encodeNullableSerializableElement(descriptor, 0, backgroundColorsSerializer, value.backgroundColors)
		}
		// Only an empty string counts as the default: a null value is not equal to "" and so is
		// written as an explicit null, while "" is left out when defaults are not requested.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.backgroundImage != "") {
			composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.backgroundImage)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 2) || value.buttonColors != null) {
			val buttonColorsSerializer = childSerializers[2] as KSerializer<Any>
			composite.encodeNullableSerializableElement(descriptor, 2, buttonColorsSerializer, value.buttonColors)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 3) || value.buttonText != "") {
			composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.buttonText)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 4) || value.buttonTextColor != "") {
			composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.buttonTextColor)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 5) || value.buttonType != "") {
			composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.buttonType)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 6) || value.closeButtonColor != "") {
			composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.closeButtonColor)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 7) || value.closeIconColor != "") {
			composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.closeIconColor)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 8) || value.description != "") {
			composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.description)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 9) || value.descriptionTextColor != "") {
			composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.descriptionTextColor)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 10) || value.title != "") {
			composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.title)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 11) || value.titleColors != null) {
			val titleColorsSerializer = childSerializers[11] as KSerializer<Any>
			composite.encodeNullableSerializableElement(descriptor, 11, titleColorsSerializer, value.titleColors)
		}
		// Likewise both true and null are written, and only false is left out when defaults are
		// not requested.
		if (composite.shouldEncodeElementDefault(descriptor, 12) || value.hasPadding != false) {
			composite.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, value.hasPadding)
		}
		composite.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): Attributes {
		val composite = decoder.beginStructure(descriptor)
		val childSerializers = Attributes.typeSerializers
		composite.decodeSequentially()
		var readMore = true
		var backgroundColors: List<String>? = null
		var backgroundImage: String? = null
		var buttonColors: List<String>? = null
		var buttonText: String? = null
		var buttonTextColor: String? = null
		var buttonType: String? = null
		var closeButtonColor: String? = null
		var closeIconColor: String? = null
		var description: String? = null
		var descriptionTextColor: String? = null
		var title: String? = null
		var titleColors: List<String>? = null
		var hasPadding: Boolean? = null
		// Element n sets bit 1 shl n. For example, title at index 10 sets 0x400 and hasPadding at
		// 12 sets 0x1000, so input carrying all thirteen keys yields 0x1FFF.
		var seenMask = 0
		while (readMore) {
			val index = composite.decodeElementIndex(descriptor)
			when (index) {
				CompositeDecoder.DECODE_DONE -> {
					readMore = false
				}
				0 -> {
					val backgroundColorsSerializer = childSerializers[0] as KSerializer<Any>
					// The cast back to List<String>? relies on the serializer in slot 0 producing
					// a list of strings.
					backgroundColors = composite.decodeNullableSerializableElement(descriptor, 0, backgroundColorsSerializer, backgroundColors) as List<String>?
					seenMask = seenMask or 1
				}
				1 -> {
					// A key that is present with a null value still sets its bit, so the mask
					// tells a missing key apart from an explicit null.
					backgroundImage = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, backgroundImage)
					seenMask = seenMask or 2
				}
				2 -> {
					val buttonColorsSerializer = childSerializers[2] as KSerializer<Any>
					buttonColors = composite.decodeNullableSerializableElement(descriptor, 2, buttonColorsSerializer, buttonColors) as List<String>?
					seenMask = seenMask or 4
				}
				3 -> {
					buttonText = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, buttonText)
					seenMask = seenMask or 8
				}
				4 -> {
					buttonTextColor = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, buttonTextColor)
					seenMask = seenMask or 0x10
				}
				5 -> {
					buttonType = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, buttonType)
					seenMask = seenMask or 0x20
				}
				6 -> {
					closeButtonColor = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, closeButtonColor)
					seenMask = seenMask or 0x40
				}
				7 -> {
					closeIconColor = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, closeIconColor)
					seenMask = seenMask or 0x80
				}
				8 -> {
					description = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, description)
					seenMask = seenMask or 0x100
				}
				9 -> {
					descriptionTextColor = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, descriptionTextColor)
					seenMask = seenMask or 0x200
				}
				10 -> {
					title = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, title)
					seenMask = seenMask or 0x400
				}
				11 -> {
					val titleColorsSerializer = childSerializers[11] as KSerializer<Any>
					titleColors = composite.decodeNullableSerializableElement(descriptor, 11, titleColorsSerializer, titleColors) as List<String>?
					seenMask = seenMask or 0x800
				}
				12 -> {
					hasPadding = composite.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, hasPadding)
					seenMask = seenMask or 0x1000
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		// The mask comes first and then the thirteen values in descriptor order; values for keys
		// that never arrived are still null.
		return Attributes(seenMask, backgroundColors, backgroundImage, buttonColors, buttonText, buttonTextColor, buttonType, closeButtonColor, closeIconColor, description, descriptionTextColor, title, titleColors, hasPadding)
	}

	override val descriptor: SerialDescriptor
	/**
	 * Returns nullable serializers in descriptor order, so position n here must match element n in
	 * serialize and deserialize.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val typeSerializers = Attributes.typeSerializers
		val backgroundColors = (typeSerializers[0] as KSerializer<Any>).nullable
		val backgroundImage = StringSerializer.nullable
		val buttonColorsSerializer = typeSerializers[2] as KSerializer<Any>
		val buttonColors = buttonColorsSerializer.nullable
		val buttonText = StringSerializer.nullable
		val buttonTextColor = StringSerializer.nullable
		val buttonType = StringSerializer.nullable
		val closeButtonColor = StringSerializer.nullable
		val closeIconColor = StringSerializer.nullable
		val description = StringSerializer.nullable
		val descriptionTextColor = StringSerializer.nullable
		val title = StringSerializer.nullable
		val titleColorsSerializer = typeSerializers[11] as KSerializer<Any>
		val titleColors = titleColorsSerializer.nullable
		val hasPadding = BooleanSerializer.nullable
		return arrayOf(backgroundColors, backgroundImage, buttonColors, buttonText, buttonTextColor, buttonType, closeButtonColor, closeIconColor, description, descriptionTextColor, title, titleColors, hasPadding)
	}

	init {
		// Each of the thirteen elements is registered as optional, so any key may be absent from
		// input without this serializer raising an error for it.
		val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.MarketingBannerAttrs.Attributes", MarketingBannerAttrsSerializer2, 13)
		pluginGeneratedSerialDescriptor.addElement("background_colors", true)
		pluginGeneratedSerialDescriptor.addElement("background_image", true)
		pluginGeneratedSerialDescriptor.addElement("button_colors", true)
		pluginGeneratedSerialDescriptor.addElement("button_text", true)
		pluginGeneratedSerialDescriptor.addElement("button_text_color", true)
		pluginGeneratedSerialDescriptor.addElement("button_type", true)
		pluginGeneratedSerialDescriptor.addElement("close_button_color", true)
		pluginGeneratedSerialDescriptor.addElement("close_icon_color", true)
		pluginGeneratedSerialDescriptor.addElement("description", true)
		pluginGeneratedSerialDescriptor.addElement("description_text_color", true)
		pluginGeneratedSerialDescriptor.addElement("title", true)
		pluginGeneratedSerialDescriptor.addElement("title_colors", true)
		pluginGeneratedSerialDescriptor.addElement("has_padding", true)
		descriptor = pluginGeneratedSerialDescriptor
	}
}
