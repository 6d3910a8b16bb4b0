/*
 * Serialization strategy for Parameter with five elements, in the order param, name, isChecked,
 * params, value. deserialize accepts the elements in any order, sets one bit per element in a
 * mask, and hands the values and mask to Parameter's mask constructor, which derives defaults for
 * unset bits. serialize always writes param and writes the other elements only when they differ
 * from what that constructor would derive, unless the format asks for defaults. Both directions
 * share Parameter.childSerializers and the descriptor built in init.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.features

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ParameterSerializer : GeneratedSerializer<Parameter> {
    /**
     * Slots 0 and 3 come from Parameter.childSerializers, and the null slots are filled with
     * String (1, 4) and Boolean (2) serializers. The `!!` relies on those two companion entries
     * being set, and the order must match the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val v = Parameter.childSerializers
        return arrayOf(v[0]!!, String.serializer(), Boolean.serializer(), v[3]!!, String.serializer())
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Parameter {
        var param1: Pair<String, String>? = null
        var name1: String? = null
        // The false starting value is used only when bit 4 is set; otherwise the constructor makes
        // isChecked true.
        var isChecked1 = false
        var params1: Map<String, String>? = null
        var value1: String? = null
        var mask = 0
        val desc : SerialDescriptor = descriptor
        val input : CompositeDecoder = decoder.beginStructure(desc)
        val s : Array<KSerializer<*>?> = Parameter.childSerializers
        // Elements are always read by index; the sequential mode result is ignored.
        input.decodeSequentially()
        while(true) {
            // -1 marks the end of the structure, and any index outside 0 to 4 raises
            // UnknownFieldException.
            val idx : Int = input.decodeElementIndex(desc)
            when (idx) {
                -1 -> {
                    break
                }
                0 -> {
                    param1 = input.decodeSerializableElement(desc, 0, s[0] as DeserializationStrategy<Pair<String, String>>, param1)
                    // Each branch sets its own bit. Input holding only param and value ends with
                    // mask 1 or 16 = 17.
                    mask = (mask or 1)
                }
                1 -> {
                    name1 = input.decodeStringElement(desc, 1)
                    mask = (mask or 2)
                }
                2 -> {
                    isChecked1 = input.decodeBooleanElement(desc, 2)
                    mask = (mask or 4)
                }
                3 -> {
                    params1 = input.decodeSerializableElement(desc, 3, s[3] as DeserializationStrategy<Map<String, String>>, params1)
                    mask = (mask or 8)
                }
                4 -> {
                    value1 = input.decodeStringElement(desc, 4)
                    mask = (mask or 16)
                }
                else -> throw (UnknownFieldException(idx))
            }
        }
        input.endStructure(desc)
        // If param never appeared, the mask constructor throws MissingFieldException, and it does
        // so after endStructure has already run.
        return Parameter(mask, param1, name1, isChecked1, params1, value1)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Parameter) {
        val desc : SerialDescriptor = descriptor
        val output : CompositeEncoder = encoder.beginStructure(desc)
        val serializers : Array<KSerializer<*>?> = Parameter.childSerializers
        // param is the only required element, so it is written unconditionally.
        output.encodeSerializableElement(desc, 0, serializers[0] as SerializationStrategy<Pair<String, String>>, value.param)
        // Without forced defaults, name is written only when it differs from param.first. For
        // example, Parameter("a" to "b") has name "a", so name is omitted and decoding derives "a"
        // again.
        if (!output.shouldEncodeElementDefault(desc, 1)) {
            if (value.name != value.param.first) {
                output.encodeStringElement(desc, 1, value.name)
            }
        } else {
            output.encodeStringElement(desc, 1, value.name)
        }
        if (!output.shouldEncodeElementDefault(desc, 2)) {
            // isChecked defaults to true, so only false needs writing.
            if (!value.isChecked) {
                output.encodeBooleanElement(desc, 2, value.isChecked)
            }
        } else {
            output.encodeBooleanElement(desc, 2, value.isChecked)
        }
        if (!output.shouldEncodeElementDefault(desc, 3)) {
            // An empty params map is left out, and the decoder restores it as an empty map.
            if (value.params != emptyMap<String, String>()) {
                output.encodeSerializableElement(desc, 3, serializers[3] as SerializationStrategy<Map<String, String>>, value.params)
            }
        } else {
            output.encodeSerializableElement(desc, 3, serializers[3] as SerializationStrategy<Map<String, String>>, value.params)
        }
        if (!output.shouldEncodeElementDefault(desc, 4)) {
            // value is written only when it differs from param.second, the default the decoder
            // would derive.
            if (value.value != value.param.second) {
                output.encodeStringElement(desc, 4, value.value)
            }
        } else {
            output.encodeStringElement(desc, 4, value.value)
        }
        output.endStructure(desc)
    }

    override val descriptor : SerialDescriptor

    init {
        // The serial name, the element names and the count of 5 define which encoded fields are
        // accepted. The count must equal the number of addElement calls.
        val stubDesc : PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.core.ab.api.features.Parameter", this, 5)
        // The second argument marks an element optional. Only param is required, matching the
        // single required bit in Parameter's mask constructor.
        stubDesc.addElement("param", false)
        stubDesc.addElement("name", true)
        stubDesc.addElement("isChecked", true)
        stubDesc.addElement("params", true)
        stubDesc.addElement("value", true)
        descriptor = stubDesc
    }

}
