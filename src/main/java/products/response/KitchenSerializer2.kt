/*
 * Converts CatalogKitchen objects to and from a keyed structure of ten elements, five of them
 * required: active, description, image, title and kitchen_id. Required elements are always
 * written. Optional ones are written only when they differ from their default or the format asks
 * for defaults. On reading, each element seen sets a bit in a mask; after the structure ends, the
 * mask is compared with the required indices, and a missing-field error is raised before the
 * constructor runs. The non-null properties active, kitchenId and isNightMenu use direct boolean
 * and int element calls instead of the nullable path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package products.response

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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object KitchenSerializer2: GeneratedSerializer<CatalogKitchen> {
    /**
     * The isOptional flags must match the mask 143 checked in deserialize: the false entries sit
     * at indices 0, 1, 2, 3 and 7.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.CatalogResponse.MetaData.Kitchen", KitchenSerializer2, 10).apply {
        addElement("active", isOptional = false)
        addElement("description", isOptional = false)
        addElement("image", isOptional = false)
        addElement("title", isOptional = false)
        addElement("highload", isOptional = true)
        addElement("individual_highload", isOptional = true)
        addElement("kitchen_title", isOptional = true)
        addElement("kitchen_id", isOptional = false)
        addElement("delivery_hint", isOptional = true)
        addElement("is_night_menu", isOptional = true)
    }

    /**
     * Entries for active, kitchen_id and is_night_menu are not wrapped in nullable, matching their
     * non-null properties. description, image and title are required yet nullable: the key must be
     * present but may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer,
            DeliveryHintSerializer.nullable,
            BooleanSerializer
        )

    override fun serialize(encoder: Encoder, value: CatalogKitchen) {
        val output = encoder.beginStructure(descriptor)
        // Required elements are written without a guard, so active, description, image, title and
        // kitchen_id always appear in the output. The three nullable ones appear as an explicit
        // null when unset.
        output.encodeBooleanElement(descriptor, 0, value.active)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.description)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.image)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.title)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.highload != null) {
            output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.highload)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.individualHighload != null) {
            output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.individualHighload)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.kitchenTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.kitchenTitle)
        }
        // kitchen_id is written between kitchen_title and delivery_hint so that output keeps index
        // order; it has no guard because the element is required.
        output.encodeIntElement(descriptor, 7, value.kitchenId)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.deliveryHint != null) {
            // delivery_hint is written by DeliveryHintSerializer and, like the other nullable
            // optional elements, left out when null unless defaults are requested.
            output.encodeNullableSerializableElement(descriptor, 8, DeliveryHintSerializer, value.deliveryHint)
        }
        // For is_night_menu the compared default is false rather than null, so the key is written
        // only when the value is true or when the format requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.isNightMenu != false) {
            output.encodeBooleanElement(descriptor, 9, value.isNightMenu)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads elements in input order, recording them in seen1, then enforces the required set
     * before building the kitchen. Optional elements that never appear keep their starting values:
     * null for the nullable ones and false for is_night_menu.
     */
    override fun deserialize(decoder: Decoder): CatalogKitchen {
        val input = decoder.beginStructure(descriptor)
        // Bit i of seen1 is set when element i is read, so once all five required keys have been
        // read it contains at least 0b10001111.
        var seen1 = 0
        var active = false
        var description: String? = null
        var image: String? = null
        var title: String? = null
        var highload: Boolean? = null
        var individualHighload: Boolean? = null
        var kitchenTitle: String? = null
        // This 0 never reaches the constructor: if kitchen_id is absent, the mask check throws
        // first. The same holds for the false given to active.
        var kitchenId = 0
        var deliveryHint: DeliveryHint? = null
        var isNightMenu = false
        var done = false

        input.decodeSequentially()
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    // active is non-null, so it is read with the primitive boolean call and no
                    // previous value.
                    active = input.decodeBooleanElement(descriptor, 0)
                    seen1 = seen1 or 0b1
                }
                1 -> {
                    description = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, description)
                    seen1 = seen1 or 0b10
                }
                2 -> {
                    image = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, image)
                    seen1 = seen1 or 0b100
                }
                3 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, title)
                    seen1 = seen1 or 0b1000
                }
                4 -> {
                    highload = input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, highload)
                    seen1 = seen1 or 0b10000
                }
                5 -> {
                    individualHighload = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, individualHighload)
                    seen1 = seen1 or 0b100000
                }
                6 -> {
                    kitchenTitle = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, kitchenTitle)
                    seen1 = seen1 or 0b1000000
                }
                7 -> {
                    kitchenId = input.decodeIntElement(descriptor, 7)
                    seen1 = seen1 or 0b10000000
                }
                8 -> {
                    deliveryHint = input.decodeNullableSerializableElement(descriptor, 8, DeliveryHintSerializer, deliveryHint)
                    seen1 = seen1 or 0b100000000
                }
                9 -> {
                    isNightMenu = input.decodeBooleanElement(descriptor, 9)
                    seen1 = seen1 or 0b1000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // 143 is 0b10001111, the bits for elements 0, 1, 2, 3 and 7. If kitchen_id is missing but
        // the other four are present, seen1 and 143 gives 15, not 143, and
        // throwMissingFieldException reports the absent element names taken from the descriptor.
        if ((seen1 and 143) != 143) throwMissingFieldException(seen1, 143, descriptor)
        // Reached only when every required key was read, so active and kitchenId carry decoded
        // values here.
        return CatalogKitchen(
            active = active,
            description = description,
            image = image,
            title = title,
            highload = highload,
            individualHighload = individualHighload,
            kitchenTitle = kitchenTitle,
            kitchenId = kitchenId,
            deliveryHint = deliveryHint,
            isNightMenu = isNightMenu
        )
    }
}
