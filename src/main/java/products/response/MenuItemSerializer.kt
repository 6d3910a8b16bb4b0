/*
 * Maps Item to and from a structure of sixteen elements, each nullable and optional, keyed by
 * snake_case names. Indices 0 to 15 form the contract shared by all four members. The descriptor
 * declares them, serialize writes them, deserialize dispatches on them, and childSerializers lists
 * one serializer per index in the same order. Fifteen elements use the built-in Boolean, Int or
 * String serializers, while "button" at index 14 delegates to ButtonSerializer. Because nothing is
 * required, decoding keeps no presence mask and never rejects input for a missing key; absent
 * elements stay null.
 */
package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MenuItemSerializer : GeneratedSerializer<Item> {
    /**
     * The position of each element call fixes its index, independent of Item's constructor order.
     * Adding a field means appending an element here and adding matching index branches in
     * serialize, deserialize and childSerializers; otherwise a key gets paired with the wrong
     * serializer.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "ru.veldarex.feature.products.impl.data.response.MenuResponse.Category.Item"
    ) {
        // isOptional = true lets a decoder accept input that lacks this key, and the same holds
        // for every element below.
        element("discount", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("price", Int.serializer().nullable.descriptor, isOptional = true)
        element("full_price", Int.serializer().nullable.descriptor, isOptional = true)
        element("item_id", Int.serializer().nullable.descriptor, isOptional = true)
        element("meta_item_id", Int.serializer().nullable.descriptor, isOptional = true)
        element("silent_discount", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("layout_type", String.serializer().nullable.descriptor, isOptional = true)
        element("group_id", Int.serializer().nullable.descriptor, isOptional = true)
        element("group_type", String.serializer().nullable.descriptor, isOptional = true)
        element("source_product", String.serializer().nullable.descriptor, isOptional = true)
        element("bonuses_accumulate", Int.serializer().nullable.descriptor, isOptional = true)
        element("bonuses_badge_image", String.serializer().nullable.descriptor, isOptional = true)
        element("disable", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("disable_text", String.serializer().nullable.descriptor, isOptional = true)
        // The nested descriptor comes from ButtonSerializer.nullable, so that serializer defines
        // the shape of a button object, not this one.
        element("button", ButtonSerializer.nullable.descriptor, isOptional = true)
        element("is_custom_combo", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Output follows index order 0 to 15, regardless of the element order this Item was decoded
     * from.
     */
    override fun serialize(encoder: Encoder, value: Item) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)

        // Every field uses the same guard: write it when it is non-null, or when the format asks
        // for defaults. Example: for an Item with only price = 100 and a format that skips
        // defaults, only element 1 is encoded, and the other fifteen are left out.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.discount != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.discount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.price != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.price)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.fullPrice != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.fullPrice)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.itemId != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.itemId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.metaItemId != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.metaItemId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.silentDiscount != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.silentDiscount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.layoutType != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.layoutType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.groupId != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.groupId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.groupType != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.groupType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.sourceProduct != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.sourceProduct)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.bonusesAccumulate != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), value.bonusesAccumulate)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.bonusesBadgeImage != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.bonusesBadgeImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.disable != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.disable)
        }
        // This disable_text is a nullable String of Item and is separate from Button.disableText,
        // which Button declares without a default.
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.disableText != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.disableText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.button != null) {
            // When the guard passes with a null button, encodeNullableSerializableElement emits
            // the null itself, so ButtonSerializer receives only non-null values.
            composite.encodeNullableSerializableElement(descriptor, 14, ButtonSerializer, value.button)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.isCustomCombo != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), value.isCustomCombo)
        }

        // Closes the structure opened at the start and must follow the last element write.
        composite.endStructure(descriptor)
    }

    /**
     * Fills sixteen locals from the decoder, then builds one Item after the structure is closed. A
     * decoding error propagates out before any Item exists.
     */
    override fun deserialize(decoder: Decoder): Item {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        composite.decodeSequentially()

        // The loop runs until decodeElementIndex returns -1. The decoder may report indices in any
        // order and may never report an absent key, so no branch can assume that another has run.
        var done = true

        // Every local starts as null, so an element missing from the input reaches Item as null.
        var discount: Boolean? = null
        var price: Int? = null
        var fullPrice: Int? = null
        var itemId: Int? = null
        var metaItemId: Int? = null
        var silentDiscount: Boolean? = null
        var layoutType: String? = null
        var groupId: Int? = null
        var groupType: String? = null
        var sourceProduct: String? = null
        var bonusesAccumulate: Int? = null
        var bonusesBadgeImage: String? = null
        var disable: Boolean? = null
        var disableText: String? = null
        var button: Button? = null
        var isCustomCombo: Boolean? = null

        while (done) {
            // The when routes each reported index to its local. Any index outside 0 to 15 throws
            // SerializationException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> done = false
                0 -> {
                    // Each branch passes its current local as previousValue. If a key appears
                    // twice, the second decode sees the first value, and for these primitives the
                    // returned later value replaces it.
                    discount = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), discount)
                }

                1 -> {
                    price = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), price)
                }

                2 -> {
                    fullPrice = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), fullPrice)
                }

                3 -> {
                    itemId = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), itemId)
                }

                4 -> {
                    metaItemId = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), metaItemId)
                }

                5 -> {
                    silentDiscount = composite.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), silentDiscount)
                }

                6 -> {
                    layoutType = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), layoutType)
                }

                7 -> {
                    groupId = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), groupId)
                }

                8 -> {
                    groupType = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), groupType)
                }

                9 -> {
                    sourceProduct = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), sourceProduct)
                }

                10 -> {
                    bonusesAccumulate = composite.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), bonusesAccumulate)
                }

                11 -> {
                    bonusesBadgeImage = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), bonusesBadgeImage)
                }

                12 -> {
                    disable = composite.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), disable)
                }

                13 -> {
                    disableText = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), disableText)
                }

                14 -> {
                    // An exception thrown inside ButtonSerializer leaves this loop before
                    // endStructure, so a malformed nested button fails the whole Item.
                    button = composite.decodeNullableSerializableElement(descriptor, 14, ButtonSerializer, button)
                }

                15 -> {
                    isCustomCombo = composite.decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), isCustomCombo)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // Reached only after index -1, once every element of the structure has been consumed.
        composite.endStructure(descriptor)

        // Named arguments bind each local to its field, so Item's parameter order need not match
        // the descriptor order.
        return Item(
            discount = discount,
            price = price,
            fullPrice = fullPrice,
            itemId = itemId,
            metaItemId = metaItemId,
            silentDiscount = silentDiscount,
            layoutType = layoutType,
            groupId = groupId,
            groupType = groupType,
            sourceProduct = sourceProduct,
            bonusesAccumulate = bonusesAccumulate,
            bonusesBadgeImage = bonusesBadgeImage,
            disable = disable,
            disableText = disableText,
            button = button,
            isCustomCombo = isCustomCombo
        )
    }

    /**
     * Entries must line up with descriptor indices. Position 14 is ButtonSerializer.nullable for
     * "button", and the other fifteen repeat the nullable Boolean, Int or String type of the
     * matching element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            ButtonSerializer.nullable,
            Boolean.serializer().nullable
        )
    }
}
