// The plugin-support descriptor and exceptions are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Converts Supergroup to and from four elements. The groups list serializer comes from
 * Supergroup's companion array, and the three nullable scalars use built-in serializers.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SupergroupSerializer : GeneratedSerializer<Supergroup> {
    public override val descriptor: SerialDescriptor

    /**
     * Every element is added as required, so input must contain all four keys, even though opened,
     * showTitle and title may hold null.
     */
    init {
        val serialName: String =
            "ru.veldarex.feature.menu.impl.data.response.SearchCategoriesResponse.Supergroup"
        val serialDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor(serialName, this, 4)
        serialDescriptor.addElement("groups", false)
        serialDescriptor.addElement("opened", false)
        serialDescriptor.addElement("showTitle", false)
        serialDescriptor.addElement("title", false)
        descriptor = serialDescriptor
    }

    @Suppress("UNCHECKED_CAST")
    public open override fun serialize(encoder: Encoder, value: Supergroup) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // All four elements are written unconditionally, nulls included, in line with their
        // required status. Slot 0 of the companion array is cast to a list serializer here, so
        // that slot has to hold one.
        output.encodeSerializableElement(
            desc,
            0,
            Supergroup.Companion.serializers[0] as KSerializer<List<SearchCategoriesGroup>>,
            value.groups,
        )
        output.encodeNullableSerializableElement(desc, 1, Boolean.serializer(), value.opened)
        output.encodeNullableSerializableElement(desc, 2, Boolean.serializer(), value.showTitle)
        output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.title)
        output.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    public open override fun deserialize(decoder: Decoder): Supergroup {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // The array is read once and reused for index 0 in the loop.
        val serializers = Supergroup.Companion.serializers
        input.decodeSequentially()
        var seen: Int = 0
        var opened: Any? = null
        var showTitle: Any? = null
        var groups: Any? = null
        var title: Any? = null
        var reading: Boolean = true
        var index: Int = 0
        while (reading) {
            index = input.decodeElementIndex(desc)
            if (index == -1) {
                reading = false
                continue
            }
            if (index == 0) {
                seen = seen or 1
                // groups uses the non-nullable decode call with the companion's list serializer.
                // The earlier value is passed back, so a repeated key is decoded with it as the
                // old value.
                groups = input.decodeSerializableElement(desc, 0, serializers[0] as KSerializer<Any?>, groups)
                continue
            }
            if (index == 1) {
                seen = seen or 2
                opened = input.decodeNullableSerializableElement(desc, 1, Boolean.serializer(), opened)
                continue
            }
            if (index == 2) {
                seen = seen or 4
                showTitle = input.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), showTitle)
                continue
            }
            if (index == 3) {
                seen = seen or 8
                title = input.decodeNullableSerializableElement(desc, 3, String.serializer(), title)
                continue
            }
            throw UnknownFieldException(index)
        }
        input.endStructure(desc)
        // All four elements are required.
        if (15 != (seen and 15)) {
            // 15 covers the low four bits, one per element. For example, input without title gives
            // seen = 7, and since 7 != 15 the exception reports title as missing.
            throwMissingFieldException(seen, 15, desc)
        }
        // This is reached only with all four bits set, so groups holds a decoded list when it is
        // cast.
        val result: Supergroup = Supergroup(
            groups as List<SearchCategoriesGroup>,
            opened as Boolean?,
            showTitle as Boolean?,
            title as String?,
        )
        return result
    }

    @Suppress("UNCHECKED_CAST")
    public open override fun childSerializers(): Array<KSerializer<*>> {
        val children: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(4)
        // Slot 0 passes the companion's list serializer through unchanged, while the other three
        // slots get nullable built-ins, since the companion stores null there.
        val supergroupSerializers: Array<KSerializer<*>?> = Supergroup.Companion.serializers
        children[0] = supergroupSerializers[0]
        children[1] = Boolean.serializer().nullable
        children[2] = Boolean.serializer().nullable
        children[3] = String.serializer().nullable
        val result: Array<KSerializer<*>> = children as Array<KSerializer<*>>
        return result
    }
}
