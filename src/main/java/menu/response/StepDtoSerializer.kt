// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Converts StepDto to and from a two-element structure, with checked at index 0 and title at index
 * 1; both elements are required.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object StepDtoSerializer : GeneratedSerializer<StepDto> {
    public override val descriptor: SerialDescriptor

    init {
        val serialName: String = "ru.veldarex.feature.menu.impl.data.response.StepDto"
        val serialDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor(serialName, this, 2)
        serialDescriptor.addElement("checked", false)
        serialDescriptor.addElement("title", false)
        descriptor = serialDescriptor
    }

    /**
     * Both elements are written every time in index order, since neither is nullable and neither
     * is marked optional.
     */
    public open override fun serialize(encoder: Encoder, value: StepDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeBooleanElement(desc, 0, value.checked)
        output.encodeStringElement(desc, 1, value.title)
        output.endStructure(desc)
    }

    public open override fun deserialize(decoder: Decoder): StepDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        input.decodeSequentially()
        // checked starts as false, but that starting value never reaches a StepDto: the check
        // below throws unless index 0 was read.
        var checked: Boolean = false
        var seen: Int = 0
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
                checked = input.decodeBooleanElement(desc, 0)
                continue
            }
            if (index == 1) {
                seen = seen or 2
                title = input.decodeStringElement(desc, 1)
                continue
            }
            throw UnknownFieldException(index)
        }
        input.endStructure(desc)
        // Both elements are required.
        if (3 != (seen and 3)) {
            // seen and 3 keeps the two element bits. For example, input with only title gives seen
            // = 2, and since 2 != 3 the exception reports checked as missing.
            throwMissingFieldException(seen, 3, desc)
        }
        val result: StepDto = StepDto(checked, title as String)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    public open override fun childSerializers(): Array<KSerializer<*>> {
        // Returns one non-null serializer per element, in descriptor order.
        val children: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(2)
        children[0] = Boolean.serializer()
        children[1] = String.serializer()
        val result: Array<KSerializer<*>> = children as Array<KSerializer<*>>
        return result
    }
}
