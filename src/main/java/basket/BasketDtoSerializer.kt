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

/**
 * Maps BasketDto to and from a structure of nineteen optional elements named in snake_case;
 * element index i is always the i-th constructor parameter of BasketDto. UNCHECKED_CAST is
 * suppressed for the casts of the companion list serializers to their concrete list types.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object BasketDtoSerializer : GeneratedSerializer<BasketDto> {
    /**
     * Element order here fixes the indices used in serialize, deserialize and childSerializers;
     * every element is optional, so an input may omit any of them and the property keeps its
     * default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.basket.impl.data.models.BasketDto", this, 19).apply {
            // Index 0; each following addElement call takes the next index, up to 18 for
            // need_address_comment.
            addElement("order_sum", isOptional = true)
            addElement("basket_calories", isOptional = true)
            addElement("bonus_amount", isOptional = true)
            addElement("checkout", isOptional = true)
            addElement("data", isOptional = true)
            addElement("delivery_time", isOptional = true)
            addElement("full_amount", isOptional = true)
            addElement("amount_without_discount", isOptional = true)
            addElement("items", isOptional = true)
            addElement("paid_delivery", isOptional = true)
            addElement("today_calories", isOptional = true)
            addElement("appliances_number", isOptional = true)
            addElement("discount_amount", isOptional = true)
            addElement("desc", isOptional = true)
            addElement("discounts", isOptional = true)
            addElement("bonuses_accumulate", isOptional = true)
            addElement("bonuses_accumulate_display", isOptional = true)
            addElement("bonuses_badge_image", isOptional = true)
            addElement("need_address_comment", isOptional = true)
        }

    /**
     * Writes elements in index order, skipping any that holds its default unless the format asks
     * for defaults through shouldEncodeElementDefault; with a format that drops defaults, a basket
     * with only fullAmount = 500 set becomes a structure holding just full_amount.
     */
    override fun serialize(encoder: Encoder, value: BasketDto) {
        val output = encoder.beginStructure(descriptor)
        // Shared list serializers from the companion; only indices 3, 8 and 14 are read here, each
        // cast to its list type before use.
        val typeIds = BasketDto.childSerializers
        val _orderSum = value.orderSum
        // Null counts as the default here, so a null orderSum is written only when defaults are
        // requested, and then as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || _orderSum != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Float.serializer(), _orderSum)
        }
        val _basketCalories = value.basketCalories
        if (output.shouldEncodeElementDefault(descriptor, 1) || _basketCalories != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), _basketCalories)
        }
        val _bonusAmount = value.bonusAmount
        if (output.shouldEncodeElementDefault(descriptor, 2) || _bonusAmount != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), _bonusAmount)
        }
        val _checkout = value.checkout
        if (output.shouldEncodeElementDefault(descriptor, 3) || _checkout != null) {
            // Uses the companion list serializer at index 3 rather than building a new one on each
            // call.
            output.encodeNullableSerializableElement(descriptor, 3, typeIds[3] as KSerializer<List<String>>, _checkout)
        }
        val _data = value.data
        if (output.shouldEncodeElementDefault(descriptor, 4) || _data != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), _data)
        }
        val _deliveryTime = value.deliveryTime
        if (output.shouldEncodeElementDefault(descriptor, 5) || _deliveryTime != null) {
            output.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), _deliveryTime)
        }
        val _fullAmount = value.fullAmount
        if (output.shouldEncodeElementDefault(descriptor, 6) || _fullAmount != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), _fullAmount)
        }
        val _amountWithoutDiscount = value.amountWithoutDiscount
        if (output.shouldEncodeElementDefault(descriptor, 7) || _amountWithoutDiscount != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), _amountWithoutDiscount)
        }
        val _items = value.items
        if (output.shouldEncodeElementDefault(descriptor, 8) || _items != null) {
            output.encodeNullableSerializableElement(descriptor, 8, typeIds[8] as KSerializer<List<BasketItemDto>>, _items)
        }
        val _paidDelivery = value.paidDelivery
        if (output.shouldEncodeElementDefault(descriptor, 9) || _paidDelivery != null) {
            // paidDelivery is not a list, so it uses its object serializer directly instead of a
            // companion entry.
            output.encodeNullableSerializableElement(descriptor, 9, PaidDeliveryDtoSerializer, _paidDelivery)
        }
        val _todayCalories = value.todayCalories
        if (output.shouldEncodeElementDefault(descriptor, 10) || _todayCalories != null) {
            output.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), _todayCalories)
        }
        val _appliancesNumber = value.appliancesNumber
        if (output.shouldEncodeElementDefault(descriptor, 11) || _appliancesNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), _appliancesNumber)
        }
        val _discountAmount = value.discountAmount
        if (output.shouldEncodeElementDefault(descriptor, 12) || _discountAmount != null) {
            output.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), _discountAmount)
        }
        val _desc = value.desc
        if (output.shouldEncodeElementDefault(descriptor, 13) || _desc != null) {
            output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), _desc)
        }
        val _discounts = value.discounts
        if (output.shouldEncodeElementDefault(descriptor, 14) || _discounts != null) {
            output.encodeNullableSerializableElement(descriptor, 14, typeIds[14] as KSerializer<List<BasketDiscountDto>>, _discounts)
        }
        val _bonusesAccumulate = value.bonusesAccumulate
        if (output.shouldEncodeElementDefault(descriptor, 15) || _bonusesAccumulate != null) {
            output.encodeNullableSerializableElement(descriptor, 15, Int.serializer(), _bonusesAccumulate)
        }
        val _bonusesAccumulateDisplay = value.bonusesAccumulateDisplay
        if (output.shouldEncodeElementDefault(descriptor, 16) || _bonusesAccumulateDisplay != null) {
            output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), _bonusesAccumulateDisplay)
        }
        val _bonusesBadgeImage = value.bonusesBadgeImage
        if (output.shouldEncodeElementDefault(descriptor, 17) || _bonusesBadgeImage != null) {
            output.encodeNullableSerializableElement(descriptor, 17, String.serializer(), _bonusesBadgeImage)
        }
        val _needAddressComment = value.needAddressComment
        // The default for this element is false, not null, so the test differs from the others:
        // false is skipped unless defaults are requested, while true and null are both written,
        // null as an explicit null value.
        if (output.shouldEncodeElementDefault(descriptor, 18) || _needAddressComment != false) {
            output.encodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), _needAddressComment)
        }
        // Pairs with beginStructure; nothing may be written to this structure after it.
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the input supplies, each into a local that starts at the
     * matching constructor default, then builds the object once the input reports DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): BasketDto {
        val input = decoder.beginStructure(descriptor)
        // Same companion array as in serialize; indices 3, 8 and 14 feed the three list elements.
        val typeIds = BasketDto.childSerializers
        // result is ignored; elements are read by index below
        input.decodeSequentially()
        // Initial values mirror BasketDto's defaults, so an element missing from the input yields
        // null, or false for needAddressComment.
        var _orderSum: Float? = null
        var _basketCalories: Int? = null
        var _bonusAmount: Int? = null
        var _checkout: List<String>? = null
        var _data: String? = null
        var _deliveryTime: Int? = null
        var _fullAmount: Int? = null
        var _amountWithoutDiscount: Int? = null
        var _items: List<BasketItemDto>? = null
        var _paidDelivery: PaidDeliveryDto? = null
        var _todayCalories: Int? = null
        var _appliancesNumber: Int? = null
        var _discountAmount: Int? = null
        var _desc: String? = null
        var _discounts: List<BasketDiscountDto>? = null
        var _bonusesAccumulate: Int? = null
        var _bonusesAccumulateDisplay: String? = null
        var _bonusesBadgeImage: String? = null
        // Starts at false to match the property default; an explicit null in the input still
        // replaces it with null.
        var _needAddressComment: Boolean? = false
        // Cleared only by DECODE_DONE; an index outside 0 to 18 ends decoding with
        // UnknownFieldException instead.
        var isRead = true
        while (isRead) {
            // If a key occurs twice, each read passes the current local as the previous value and
            // the result of the later read is stored over the earlier one.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isRead = false

                // orderSum is decoded as Float, so a number with more significant digits than
                // Float holds is rounded on reading.
                0 -> _orderSum = input.decodeNullableSerializableElement(descriptor, 0, Float.serializer(), _orderSum)

                1 -> _basketCalories = input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), _basketCalories)

                2 -> _bonusAmount = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), _bonusAmount)

                3 -> _checkout =
                    input.decodeNullableSerializableElement(descriptor, 3, typeIds[3] as KSerializer<List<String>>, _checkout)

                4 -> _data = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), _data)

                5 -> _deliveryTime =
                    input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), _deliveryTime)

                6 -> _fullAmount = input.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), _fullAmount)

                7 -> _amountWithoutDiscount =
                    input.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), _amountWithoutDiscount)

                // items and discounts go through list serializers built on BasketItemDtoSerializer
                // and BasketDiscountDtoSerializer, so each list entry is decoded by that nested
                // serializer.
                8 -> _items =
                    input.decodeNullableSerializableElement(descriptor, 8, typeIds[8] as KSerializer<List<BasketItemDto>>, _items)

                9 -> _paidDelivery =
                    input.decodeNullableSerializableElement(descriptor, 9, PaidDeliveryDtoSerializer, _paidDelivery)

                10 -> _todayCalories = input.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), _todayCalories)

                11 -> _appliancesNumber =
                    input.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), _appliancesNumber)

                12 -> _discountAmount =
                    input.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), _discountAmount)

                13 -> _desc = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), _desc)

                14 -> _discounts =
                    input.decodeNullableSerializableElement(descriptor, 14, typeIds[14] as KSerializer<List<BasketDiscountDto>>, _discounts)

                15 -> _bonusesAccumulate =
                    input.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), _bonusesAccumulate)

                16 -> _bonusesAccumulateDisplay =
                    input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), _bonusesAccumulateDisplay)

                17 -> _bonusesBadgeImage =
                    input.decodeNullableSerializableElement(descriptor, 17, String.serializer(), _bonusesBadgeImage)

                18 -> _needAddressComment =
                    input.decodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), _needAddressComment)

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built; no element is checked as required,
        // so an empty input yields a BasketDto with every property at its default.
        input.endStructure(descriptor)
        // Named arguments keep each local bound to its property independently of parameter order.
        return BasketDto(
            orderSum = _orderSum,
            basketCalories = _basketCalories,
            bonusAmount = _bonusAmount,
            checkout = _checkout,
            data = _data,
            deliveryTime = _deliveryTime,
            fullAmount = _fullAmount,
            amountWithoutDiscount = _amountWithoutDiscount,
            items = _items,
            paidDelivery = _paidDelivery,
            todayCalories = _todayCalories,
            appliancesNumber = _appliancesNumber,
            discountAmount = _discountAmount,
            desc = _desc,
            discounts = _discounts,
            bonusesAccumulate = _bonusesAccumulate,
            bonusesAccumulateDisplay = _bonusesAccumulateDisplay,
            bonusesBadgeImage = _bonusesBadgeImage,
            needAddressComment = _needAddressComment,
        )
    }

    /**
     * Returns one serializer per descriptor element in index order, each wrapped as nullable
     * because every property type is nullable; the list entries reuse the companion serializers so
     * all three places stay consistent.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeIds = BasketDto.childSerializers
        // Position in this array must match the descriptor index, for example entry 9 must be the
        // PaidDeliveryDto serializer because element 9 is paid_delivery.
        return arrayOf(
            Float.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            (typeIds[3] as KSerializer<List<String>>).nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            (typeIds[8] as KSerializer<List<BasketItemDto>>).nullable,
            PaidDeliveryDtoSerializer.nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            (typeIds[14] as KSerializer<List<BasketDiscountDto>>).nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
        )
    }
}
