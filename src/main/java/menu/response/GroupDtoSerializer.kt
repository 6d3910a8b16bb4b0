// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GroupDtoSerializer : GeneratedSerializer<GroupDto> {
    /**
     * List elements go through GroupItemDtoSerializer rather than ProfileDto's own serializer;
     * building the list serializer once lets serialize, deserialize and childSerializers share it.
     */
    private val itemsSerializer: KSerializer<List<ProfileDto>> = ListSerializer(GroupItemDtoSerializer)

    /**
     * Four optional elements whose indexes 0 to 3 map to id, title, items and layout_type in the
     * encode and decode branches below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.GroupDto", GroupDtoSerializer, 4).apply {
            addElement("id", true)
            addElement("title", true)
            addElement("items", true)
            addElement("layout_type", true)
        }

    override fun serialize(encoder: Encoder, value: GroupDto) {
        val obj = value
        val s = descriptor
        val output = encoder.beginStructure(s)
        // Each property is written when it is non-null or when the format asks for defaults; for
        // example GroupDto(id = 5) alone produces just the id key unless encodeDefaults makes the
        // null fields appear too.
        if (output.shouldEncodeElementDefault(s, 0) || obj.id != null) {
            output.encodeNullableSerializableElement(s, 0, Int.serializer(), obj.id)
        }
        if (output.shouldEncodeElementDefault(s, 1) || obj.title != null) {
            output.encodeNullableSerializableElement(s, 1, String.serializer(), obj.title)
        }
        if (output.shouldEncodeElementDefault(s, 2) || obj.items != null) {
            output.encodeNullableSerializableElement(s, 2, itemsSerializer, obj.items)
        }
        if (output.shouldEncodeElementDefault(s, 3) || obj.layoutType != null) {
            output.encodeNullableSerializableElement(s, 3, String.serializer(), obj.layoutType)
        }
        output.endStructure(s)
    }

    override fun deserialize(decoder: Decoder): GroupDto {
        val s = descriptor
        val input = decoder.beginStructure(s)
        input.decodeSequentially()
        var id: Int? = null
        var title: String? = null
        var items: List<ProfileDto>? = null
        var layoutType: String? = null
        // Keys may arrive in any order; each branch assigns its own variable, passing the earlier
        // value as previousValue if the key repeats.
        loop@ while (true) {
            // decodeElementIndex returns -1 once the object ends; any index above 3 has no
            // matching element and raises SerializationException.
            when (val i = input.decodeElementIndex(s)) {
                -1 -> break@loop
                0 -> id = input.decodeNullableSerializableElement(s, 0, Int.serializer(), id)
                1 -> title = input.decodeNullableSerializableElement(s, 1, String.serializer(), title)
                2 -> items = input.decodeNullableSerializableElement(s, 2, itemsSerializer, items)
                3 -> layoutType = input.decodeNullableSerializableElement(s, 3, String.serializer(), layoutType)
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        input.endStructure(s)
        // Missing keys stay null, so {"title":"A"} yields GroupDto(null, "A", null, null); the
        // arguments are positional and must follow the constructor order.
        return GroupDto(id, title, items, layoutType)
    }

    /**
     * Order mirrors the addElement calls because the descriptor derives its element descriptors
     * from this array; items reuses itemsSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        itemsSerializer.nullable,
        String.serializer().nullable,
    )
}
