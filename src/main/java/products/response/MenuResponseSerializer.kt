/*
 * Converts MenuResponse to and from a three-element structure: "super_groups", which is optional
 * and nullable, plus "data" and "meta_data", which are both required. serialize writes
 * super_groups only when it is non-null or defaults are requested, and it always writes the other
 * two. deserialize accepts the keys in any order and throws MissingFieldException if "data" or
 * "meta_data" never appears. The list serializers for indices 0 and 1 come from
 * MenuResponse.childSerializers, so those slots must hold List<SuperGroupDto> and
 * List<OrderResponse> serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object MenuResponseSerializer: GeneratedSerializer<MenuResponse> {
    /**
     * The index order here decides which serializer each key gets below. The false flag makes data
     * and meta_data required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.MenuResponse", this, 3).apply {
            addElement("super_groups", true)
            addElement("data", false)
            addElement("meta_data", false)
        }

    override fun serialize(encoder: Encoder, value: MenuResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val tmp0 = MenuResponse.Companion
        val tmp1 = MenuResponse.childSerializers
        // A null superGroups is left out unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.superGroups != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, tmp1[0] as KSerializer<List<SuperGroupDto>>, value.superGroups)
        }
        // data and metaData are written with no null check because the descriptor marks them
        // required.
        output.encodeSerializableElement(serialDesc, 1, tmp1[1] as KSerializer<List<OrderResponse>>, value.data)
        output.encodeSerializableElement(serialDesc, 2, MenuMetaData.serializer(), value.metaData)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): MenuResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val tmp1 = MenuResponse.childSerializers
        var tmp3: Int
        var tmp4: List<SuperGroupDto>? = null
        var tmp5: List<OrderResponse>? = null
        var tmp6: MenuMetaData? = null
        input.decodeSequentially()
        var loop = true
        while (loop) {
            // -1 ends the loop, and any index above 2 throws UnknownFieldException.
            tmp3 = input.decodeElementIndex(serialDesc)
            if (tmp3 != -1) {
                when (tmp3) {
                    0 -> tmp4 = input.decodeNullableSerializableElement(serialDesc, tmp3, tmp1[tmp3] as KSerializer<List<SuperGroupDto>>, tmp4)
                    1 -> tmp5 = input.decodeSerializableElement(serialDesc, tmp3, tmp1[tmp3] as KSerializer<List<OrderResponse>>, tmp5)
                    2 -> tmp6 = input.decodeSerializableElement(serialDesc, tmp3, MenuMetaData.serializer(), tmp6)
                    else -> throw UnknownFieldException(tmp3)
                }
            } else loop = false
        }
        input.endStructure(serialDesc)
        // For input {"data": [], "meta_data": {...}} with no "super_groups", the result is
        // MenuResponse(null, [], metaData). Leaving out "data" throws MissingFieldException naming
        // "data".
        return MenuResponse(
            tmp4,
            tmp5 ?: throw MissingFieldException("data", serialDesc.serialName),
            tmp6 ?: throw MissingFieldException("meta_data", serialDesc.serialName)
        )
    }

    /**
     * tmp0[1]!! throws NullPointerException if slot 1 of MenuResponse.childSerializers is null.
     * Slot 0 is wrapped in nullable to match the optional super_groups.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0 = MenuResponse.childSerializers
        return arrayOf(
            (tmp0[0] as KSerializer<List<SuperGroupDto>>).nullable,
            tmp0[1]!!,
            MenuMetaData.serializer()
        )
    }
}
