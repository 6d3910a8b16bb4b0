// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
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
import app.model.MenuItem2

/**
 * Serializer for MenuItem2 written by hand in generated style. It writes and reads 13 elements by
 * fixed index. It borrows MenuItem2's own serializer only for itemLayout at index 3.
 */
@OptIn(InternalSerializationApi::class)
object MenuItemSerializer : GeneratedSerializer<MenuItem2> {
    /**
     * The element count passed here, 13, must equal the number of addElement calls. Each call's
     * position fixes the index that serialize, deserialize and childSerializers use.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.api.domain.MenuCategory.Item", MenuItemSerializer, 13).apply {
            // Every element is added with isOptional false, so none may be absent; deserialize
            // enforces this with its 0x1FFF mask.
            addElement("listId", false)
            addElement("itemId", false)
            addElement("metaItemId", false)
            addElement("itemLayout", false)
            addElement("groupId", false)
            addElement("groupType", false)
            addElement("sourceProduct", false)
            addElement("bonusesAccumulate", false)
            addElement("bonusesBadgeImage", false)
            addElement("recTitle", false)
            addElement("disable", false)
            // Index 11 uses ButtonSerializer without a nullable wrapper, and deserialize requires
            // a non-null button.
            addElement("button", false)
            addElement("isCustomCombo", false)
        }

    /**
     * Order must match the descriptor indices; index 3 reuses the serializer that MenuItem2
     * declares for itemLayout.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Nullable wrappers at indices 4 to 9 match the nullable encode and decode calls. The cast
        // to GeneratedSerializer throws ClassCastException if MenuItem2's serializer is not a
        // GeneratedSerializer.
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            (MenuItem2.serializer() as GeneratedSerializer<*>).childSerializers()[3],
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            ButtonSerializer,
            Boolean.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MenuItem2) {
        // beginStructure is paired with endStructure at the end, and elements are written in index
        // order 0 to 12.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.listId)
        output.encodeStringElement(descriptor, 1, value.itemId)
        output.encodeStringElement(descriptor, 2, value.metaItemId)
        // The cast to KSerializer<ItemSize> is unchecked; it depends on MenuItem2's child
        // serializer at index 3 handling ItemSize.
        output.encodeSerializableElement(descriptor, 3, (MenuItem2.serializer() as GeneratedSerializer<*>).childSerializers()[3] as KSerializer<ItemSize>, value.itemLayout)
        // Indices 4 to 9 use the nullable encoder, so a null groupId, groupType, sourceProduct,
        // bonusesAccumulate, bonusesBadgeImage or recTitle is written as null.
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.groupId)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.groupType)
        output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.sourceProduct)
        output.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.bonusesAccumulate)
        output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.bonusesBadgeImage)
        output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.recTitle)
        output.encodeBooleanElement(descriptor, 10, value.disable)
        output.encodeSerializableElement(descriptor, 11, ButtonSerializer, value.button)
        output.encodeBooleanElement(descriptor, 12, value.isCustomCombo)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MenuItem2 {
        // Elements are read in whatever order decodeElementIndex reports. Each one sets its bit in
        // seen, and MenuItem2 is built only when all 13 bits are set.
        val input = decoder.beginStructure(descriptor)
        // The result of decodeSequentially is ignored, so the loop always goes through
        // decodeElementIndex.
        input.decodeSequentially()
        // Each local's current value is passed as the previous value to its decode call. That only
        // matters if the same index arrives twice.
        var listId: String? = null
        var itemId: String? = null
        var metaItemId: String? = null
        var itemLayout: ItemSize? = null
        var groupId: String? = null
        var groupType: String? = null
        var sourceProduct: String? = null
        var bonusesAccumulate: Int? = null
        var bonusesBadgeImage: String? = null
        var recTitle: String? = null
        var disable = false
        var button: Button? = null
        var isCustomCombo = false
        // Bit mask of the elements that were read
        var seen = 0
        var running = true
        while (running) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any other index outside 0 to
            // 12 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> {
                    listId = input.decodeStringElement(descriptor, 0)
                    // Bit n marks index n, from 0x1 for index 0 up to 0x1000 for index 12.
                    seen = seen or 0x1
                }
                1 -> {
                    itemId = input.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    metaItemId = input.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    itemLayout = input.decodeSerializableElement(descriptor, 3, (MenuItem2.serializer() as GeneratedSerializer<*>).childSerializers()[3] as KSerializer<ItemSize>, itemLayout)
                    seen = seen or 0x8
                }
                4 -> {
                    groupId = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), groupId)
                    // An explicit null still sets the bit, so a present-but-null groupId passes
                    // the mask check while an absent one fails.
                    seen = seen or 0x10
                }
                5 -> {
                    groupType = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), groupType)
                    seen = seen or 0x20
                }
                6 -> {
                    sourceProduct = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), sourceProduct)
                    seen = seen or 0x40
                }
                7 -> {
                    bonusesAccumulate = input.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), bonusesAccumulate)
                    seen = seen or 0x80
                }
                8 -> {
                    bonusesBadgeImage = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), bonusesBadgeImage)
                    seen = seen or 0x100
                }
                9 -> {
                    recTitle = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), recTitle)
                    seen = seen or 0x200
                }
                10 -> {
                    disable = input.decodeBooleanElement(descriptor, 10)
                    // The false initial value never reaches a returned object, because bit 0x400
                    // must be set before construction.
                    seen = seen or 0x400
                }
                11 -> {
                    button = input.decodeSerializableElement(descriptor, 11, ButtonSerializer, button)
                    seen = seen or 0x800
                }
                12 -> {
                    isCustomCombo = input.decodeBooleanElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the missing-field check, so the structure is closed even when
        // the item is then rejected.
        input.endStructure(descriptor)
        // All 13 elements are required
        if ((seen and 0x1FFF) != 0x1FFF) {
            // throwMissingFieldException compares seen with the 0x1FFF goldenMask to find which
            // elements are missing.
            throwMissingFieldException(seen, 0x1FFF, descriptor)
        }
        // The mask check guarantees that listId, itemId, metaItemId and itemLayout were assigned
        // before the !! calls. button!! throws NullPointerException only if ButtonSerializer
        // produced null.
        return MenuItem2(listId!!, itemId!!, metaItemId!!, itemLayout!!, groupId, groupType, sourceProduct, bonusesAccumulate, bonusesBadgeImage, recTitle, disable, button!!, isCustomCombo)
    }
}
