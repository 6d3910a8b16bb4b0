/*
 * Converts DishesGroupItem objects to and from a keyed structure of fourteen optional elements,
 * using the kotlinx.serialization encoder and decoder API. The descriptor fixes each key name and
 * its index. serialize, deserialize and childSerializers all address elements by those same
 * indices, so all four must stay aligned when an element is added, removed or reordered. Writing
 * emits only non-null properties unless the format asks for defaults. Reading accepts keys in
 * whatever order the decoder reports them and builds the item once the structure ends, so an empty
 * object decodes to an item with every field null.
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

/**
 * The object passes itself to its own descriptor below, so the descriptor can take element
 * descriptors from childSerializers instead of listing them twice.
 */
object DishesGroupItemSerializer: GeneratedSerializer<DishesGroupItem> {
    /**
     * The count 14 sizes the descriptor and must equal the number of addElement calls. Each call's
     * position becomes the element index, so "discount" is 0 and "is_custom_combo" is 13. Marking
     * every element optional tells decoders that a missing key is acceptable.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.DishesGroupAttrs.Item", DishesGroupItemSerializer, 14).apply {
        // The strings are the keys written to and read from the input; properties use other
        // spellings, so "full_price" carries fullPrice and "meta_item_id" carries metaItemId,
        // linked only by sharing an index.
        addElement("discount", isOptional = true)
        addElement("price", isOptional = true)
        addElement("full_price", isOptional = true)
        addElement("item_id", isOptional = true)
        addElement("meta_item_id", isOptional = true)
        addElement("silent_discount", isOptional = true)
        addElement("layout_type", isOptional = true)
        addElement("group_id", isOptional = true)
        addElement("group_type", isOptional = true)
        addElement("source_product", isOptional = true)
        addElement("bonuses_accumulate", isOptional = true)
        addElement("bonuses_badge_image", isOptional = true)
        addElement("button", isOptional = true)
        addElement("is_custom_combo", isOptional = true)
    }

    /**
     * Entry 12 uses ButtonSerializer for the nested button object; the other entries are
     * booleans, ints or strings, all nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            ButtonSerializer.nullable,
            BooleanSerializer.nullable
        )

    /**
     * Writes elements in index order, 0 through 13, each only when the format requests defaults or
     * the property is non-null. With a format that omits defaults, an item whose only non-null
     * field is price = 250 comes out with the single key "price".
     */
    override fun serialize(encoder: Encoder, value: DishesGroupItem) {
        // Every element write must happen between beginStructure here and endStructure at the end,
        // which open and close the object.
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault asks the format whether defaults are wanted; when it answers
        // false, a null discount is left out entirely instead of being written as an explicit
        // null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.discount != null) {
            // The nullable element call takes the non-null BooleanSerializer and handles null
            // itself, so when the branch is entered through the format flag, a null discount is
            // written as an explicit null.
            output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.discount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.price != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.price)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.fullPrice != null) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.fullPrice)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.itemId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.itemId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.metaItemId != null) {
            output.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.metaItemId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.silentDiscount != null) {
            output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.silentDiscount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.layoutType != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.layoutType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.groupId != null) {
            output.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.groupId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.groupType != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.groupType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.sourceProduct != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.sourceProduct)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.bonusesAccumulate != null) {
            output.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.bonusesAccumulate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.bonusesBadgeImage != null) {
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.bonusesBadgeImage)
        }
        // The nested button follows the same omit-or-write-null rule as the scalar fields.
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.button != null) {
            output.encodeNullableSerializableElement(descriptor, 12, ButtonSerializer, value.button)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.isCustomCombo != null) {
            output.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, value.isCustomCombo)
        }
        // Closes the structure opened at the start, after the last element has been written.
        output.endStructure(descriptor)
    }

    /**
     * DishesGroupItem has no type parameters, so there are no type-argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Stores each element into its local as the decoder reports its index, and calls the
     * constructor only after DECODE_DONE. No element is required, so there is no missing-field
     * check: any subset of keys, including none, yields an item.
     */
    override fun deserialize(decoder: Decoder): DishesGroupItem {
        val input = decoder.beginStructure(descriptor)
        var seen1 = 0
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
        var button: Button? = null
        var isCustomCombo: Boolean? = null
        var done = false

        input.decodeSequentially()
        while (!done) {
            // decodeElementIndex maps the next key to its descriptor index, or returns
            // CompositeDecoder.DECODE_DONE (-1) when the object has no more elements. An index
            // outside 0 to 13 reaches the else branch and raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    // The current discount is passed as the previous value. If the key appears
                    // twice, the later Boolean replaces the earlier one, and an explicit null in
                    // the input yields null.
                    discount = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, discount)
                    seen1 = seen1 or 0b1
                }
                1 -> {
                    price = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, price)
                    seen1 = seen1 or 0b10
                }
                2 -> {
                    fullPrice = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, fullPrice)
                    seen1 = seen1 or 0b100
                }
                3 -> {
                    itemId = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, itemId)
                    seen1 = seen1 or 0b1000
                }
                4 -> {
                    metaItemId = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer, metaItemId)
                    seen1 = seen1 or 0b10000
                }
                5 -> {
                    silentDiscount = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, silentDiscount)
                    seen1 = seen1 or 0b100000
                }
                6 -> {
                    layoutType = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, layoutType)
                    seen1 = seen1 or 0b1000000
                }
                7 -> {
                    groupId = input.decodeNullableSerializableElement(descriptor, 7, IntSerializer, groupId)
                    seen1 = seen1 or 0b10000000
                }
                8 -> {
                    groupType = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, groupType)
                    seen1 = seen1 or 0b100000000
                }
                9 -> {
                    sourceProduct = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, sourceProduct)
                    seen1 = seen1 or 0b1000000000
                }
                10 -> {
                    bonusesAccumulate = input.decodeNullableSerializableElement(descriptor, 10, IntSerializer, bonusesAccumulate)
                    seen1 = seen1 or 0b10000000000
                }
                11 -> {
                    bonusesBadgeImage = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, bonusesBadgeImage)
                    seen1 = seen1 or 0b100000000000
                }
                12 -> {
                    // The nested object is read by ButtonSerializer from this position in the
                    // input; an explicit null leaves button null.
                    button = input.decodeNullableSerializableElement(descriptor, 12, ButtonSerializer, button)
                    seen1 = seen1 or 0b1000000000000
                }
                13 -> {
                    isCustomCombo = input.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, isCustomCombo)
                    seen1 = seen1 or 0b10000000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Finishes reading the object before any item is built, so the constructor runs only after
        // the whole input structure has been consumed.
        input.endStructure(descriptor)
        // Keys that never appeared stay null, the default of every property.
        return DishesGroupItem(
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
            button = button,
            isCustomCombo = isCustomCombo
        )
    }
}
