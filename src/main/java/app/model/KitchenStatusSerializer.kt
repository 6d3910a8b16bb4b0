// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(InternalSerializationApi::class)

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes KitchenStatus as a ten-element structure whose first eight elements are
 * required and whose last two, deliveryHint and isNightMenu, may be absent. serialize skips the
 * two optional elements when they hold their defaults, null and false, unless the format asks for
 * defaults. deserialize fills them with those same defaults when they are absent, so a skipped
 * element reads back as the value it had.
 */
object KitchenStatusSerializer : GeneratedSerializer<KitchenStatus> {
    /**
     * The descriptor is exposed with its concrete type, which the EXPOSED_PROPERTY_TYPE
     * suppression at the top of the file allows.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
    PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.api.domain.KitchenStatus", this, 10)
            .apply {
                addElement("id", false)
                addElement("isActive", false)
                addElement("title", false)
                addElement("text", false)
                addElement("imageUrl", false)
                addElement("highload", false)
                addElement("individualHighload", false)
                addElement("kitchenTitle", false)
                // True here marks deliveryHint and isNightMenu as optional; the mask check in
                // deserialize must stay in step with which indices are flagged.
                addElement("deliveryHint", true)
                addElement("isNightMenu", true)
            }

    override fun serialize(encoder: Encoder, value: KitchenStatus) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeBooleanElement(descriptor, 1, value.isActive)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.title)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.text)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.imageUrl)
        output.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.highload)
        output.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.individualHighload)
        output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.kitchenTitle)
        // deliveryHint is written only when it is non-null or the encoder is set to encode
        // defaults, such as Json with encodeDefaults on.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.deliveryHint != null) {
            output.encodeNullableSerializableElement(descriptor, 8, DeliveryHintSerializer, value.deliveryHint)
        }
        // isNightMenu follows the same rule with false as its default, so a false value is
        // normally left out.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.isNightMenu) output.encodeBooleanElement(descriptor, 9, value.isNightMenu)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): KitchenStatus {
        // Each element sets bit 1 shl index in seen, from 0x1 for id up to 0x200 for isNightMenu.
        var seen = 0
        var id = 0
        var isActive = false
        var title : String? = null
        var text : String? = null
        var imageUrl : String? = null
        var highload : Boolean? = null
        var individualHighload : Boolean? = null
        var kitchenTitle : String? = null
        // These two start at the defaults that serialize omits, so absent input yields null and
        // false.
        var deliveryHint : DeliveryHint? = null
        var isNightMenu  = false
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        loop@ while(true) {
            // -1 ends the loop. A duplicated index overwrites the earlier value, and the nullable
            // decoders receive that earlier value as their previous one. Any index above 9 throws
            // UnknownFieldException.
            when( val i = input.decodeElementIndex( descriptor)) {
                -1 -> break@loop
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    isActive = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
                    seen = seen or 0x4
                }
                3 -> {
                    text = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), text)
                    seen = seen or 0x8
                }
                4 -> {
                    imageUrl = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), imageUrl)
                    seen = seen or 0x10
                }
                5 -> {
                    highload = input.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), highload)
                    seen = seen or 0x20
                }
                6 -> {
                    individualHighload = input.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), individualHighload)
                    seen = seen or 0x40
                }
                7 -> {
                    kitchenTitle = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), kitchenTitle)
                    seen = seen or 0x80
                }
                8 -> {
                    deliveryHint = input.decodeNullableSerializableElement(descriptor, 8, DeliveryHintSerializer, deliveryHint)
                    seen = seen or 0x100
                }
                9 -> {
                    isNightMenu = input.decodeBooleanElement(descriptor, 9)
                    seen = seen or 0x200
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // the first eight elements are required, deliveryHint and isNightMenu are optional
        if ((seen and 0xff) != 0xff) throwMissingFieldException(seen, 0xff, descriptor)
        return KitchenStatus(id, isActive, title, text, imageUrl, highload, individualHighload, kitchenTitle, deliveryHint, isNightMenu)
    }

    /**
     * Entries follow descriptor index order; isNightMenu has no nullable wrapper because its
     * default is false.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(Int.serializer(), Boolean.serializer(), String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable,
            String.serializer().nullable, DeliveryHintSerializer.nullable, Boolean.serializer())
}
