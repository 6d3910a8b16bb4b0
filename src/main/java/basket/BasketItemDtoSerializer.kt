// PluginGeneratedSerialDescriptor, the primitive and list serializers, UnknownFieldException and
// EmptyList are internal to kotlinx.serialization and the standard library.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlin.collections.EmptyList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object BasketItemDtoSerializer : GeneratedSerializer<BasketItemDto> {
    /**
     * Eight optional elements whose order fixes the indices 0 to 7 used in serialize, deserialize
     * and childSerializers; the descriptor reads element descriptors from childSerializers, so all
     * three must keep that order.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.veldarex.feature.basket.impl.data.models.BasketItemDto", this, 8).apply {
        addElement("available_count", true)
        addElement("count", true)
        addElement("id", true)
        addElement("meta_item_id", true)
        addElement("price", true)
        addElement("hint", true)
        addElement("is_disabled", true)
        addElement("custom_combo_meta_items", true)
    }


    public override fun serialize(encoder: Encoder, `value`: BasketItemDto) {
        val output_ = encoder.beginStructure(descriptor)
        // Each nullable field is written only when it is non-null or when the format asks for
        // defaults (for Json, encodeDefaults), so a null count is normally left out rather than
        // written as null.
        if (output_.shouldEncodeElementDefault(descriptor, 0) || value.available_count != null) {
            output_.encodeNullableSerializableElement(descriptor, 0, IntSerializer,
                    value.available_count)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 1) || value.count != null) {
            output_.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.count)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
            output_.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.id)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 3) || value.metaItemId != null) {
            output_.encodeNullableSerializableElement(descriptor, 3, IntSerializer,
                    value.metaItemId)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 4) || value.price != null) {
            output_.encodeNullableSerializableElement(descriptor, 4, FloatSerializer, value.price)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 5) || value.hint != null) {
            output_.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.hint)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 6) || value.isDisabled != null) {
            output_.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer,
                    value.isDisabled)
        }
        // The list is compared with EmptyList, which equals any empty list, so an empty list is
        // skipped like the default, while null differs from it and is written as an explicit null.
        if (output_.shouldEncodeElementDefault(descriptor, 7) || value.compositionMetaIds != EmptyList) {
            // The cast restores the element type erased in the companion array; the nullable
            // element call is used because a null list may reach this point.
            output_.encodeNullableSerializableElement(descriptor, 7,
                    BasketItemDto.childSerializers[7] as KSerializer<List<Int>>,
                    value.compositionMetaIds)
        }
        // endStructure must follow the last element so the format can close the object.
        output_.endStructure(descriptor)
    }

    public fun onAttach() {
    }

    public override fun deserialize(decoder: Decoder): BasketItemDto {
        val input_ = decoder.beginStructure(descriptor)
        input_.decodeSequentially()
        var availableCount: Int? = null
        var count: Int? = null
        var id: Int? = null
        var metaItemId: Int? = null
        var price: Float? = null
        var hint: String? = null
        var isDisabled: Boolean? = null
        // Starts at EmptyList rather than null so that a missing key yields the same default as
        // the constructor.
        var compositionMetaIds: List<Int>? = EmptyList
        loop@ while (true) {
            // Fields may arrive in any order; each index picks the matching local, and -1 marks
            // the end of the object.
            when (val index_ = input_.decodeElementIndex(descriptor)) {
                // The current local is passed as the previous value, so a repeated key is decoded
                // with the earlier result available to the decoder.
                0 -> availableCount = input_.decodeNullableSerializableElement(descriptor, 0,
                        IntSerializer, availableCount)
                1 -> count = input_.decodeNullableSerializableElement(descriptor, 1, IntSerializer,
                        count)
                2 -> id = input_.decodeNullableSerializableElement(descriptor, 2, IntSerializer, id)
                3 -> metaItemId = input_.decodeNullableSerializableElement(descriptor, 3,
                        IntSerializer, metaItemId)
                4 -> price = input_.decodeNullableSerializableElement(descriptor, 4, FloatSerializer,
                        price)
                5 -> hint = input_.decodeNullableSerializableElement(descriptor, 5, StringSerializer,
                        hint)
                6 -> isDisabled = input_.decodeNullableSerializableElement(descriptor, 6,
                        BooleanSerializer, isDisabled)
                // An explicit null here yields null, not the empty default, e.g.
                // {"custom_combo_meta_items":null} gives compositionMetaIds == null.
                7 -> compositionMetaIds =
                        input_.decodeNullableSerializableElement(descriptor, 7,
                        BasketItemDto.childSerializers[7] as KSerializer<List<Int>>,
                        compositionMetaIds)
                -1 -> break@loop
                else -> throw UnknownFieldException(index_)
            }
        }
        input_.endStructure(descriptor)
        // Arguments follow the constructor order; keys never seen keep null, or EmptyList for the
        // list.
        return BasketItemDto(availableCount, count, id, metaItemId, price, hint, isDisabled,
                compositionMetaIds)
    }

    /**
     * Every element is wrapped with nullable because each property type is nullable; the list
     * entry reuses the companion serializer.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable,
            IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable,
            FloatSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable,
            (BasketItemDto.childSerializers[7] as KSerializer<List<Int>>).nullable)
}
