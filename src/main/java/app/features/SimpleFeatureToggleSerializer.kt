/*
 * Serialization strategy for SimpleFeatureToggle with elements name, isChecked and params at
 * indices 0 to 2. Decoding accepts the elements in any order and sets bits 1, 2 and 4 in a mask.
 * It then passes them to the toggle's mask constructor, which requires name and supplies false and
 * an empty map for the others. Encoding always writes name and, unless the format asks for
 * defaults, omits isChecked when false and params when empty. A toggle written this way reads back
 * equal.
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
object SimpleFeatureToggleSerializer : GeneratedSerializer<SimpleFeatureToggle> {
    override fun childSerializers(): Array<KSerializer<*>> {
        val v = SimpleFeatureToggle.childSerializers
        // The order must match the descriptor: String for name, Boolean for isChecked, then the
        // map serializer taken from the companion's slot 2.
        return arrayOf(String.serializer(), Boolean.serializer(), v[2]!!)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SimpleFeatureToggle {
        var name1: String? = null
        // The false starting value reaches the toggle only when bit 2 is set, and the constructor
        // also yields false when it is not.
        var isChecked1 = false
        var params1: Map<String, String>? = null
        var mask = 0
        val desc : SerialDescriptor = descriptor
        val input : CompositeDecoder = decoder.beginStructure(desc)
        val s : Array<KSerializer<*>?> = SimpleFeatureToggle.childSerializers
        // Elements are always read by index; the sequential mode result is ignored.
        input.decodeSequentially()
        while(true) {
            val idx : Int = input.decodeElementIndex(desc)
            when (idx) {
                -1 -> {
                    break
                }
                0 -> {
                    name1 = input.decodeStringElement(desc, 0)
                    // For example, input holding only name "x" leaves mask 1, giving isChecked
                    // false and empty params.
                    mask = (mask or 1)
                }
                1 -> {
                    isChecked1 = input.decodeBooleanElement(desc, 1)
                    mask = (mask or 2)
                }
                2 -> {
                    params1 = input.decodeSerializableElement(desc, 2, s[2] as DeserializationStrategy<Map<String, String>>, params1)
                    mask = (mask or 4)
                }
                else -> throw (UnknownFieldException(idx))
            }
        }
        input.endStructure(desc)
        // Input without name throws MissingFieldException from the mask constructor after the
        // structure is closed.
        return SimpleFeatureToggle(mask, name1, isChecked1, params1)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SimpleFeatureToggle) {
        val desc : SerialDescriptor = descriptor
        val output : CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.name)
        if (!output.shouldEncodeElementDefault(desc, 1)) {
            // Only true is written because an absent isChecked decodes as false, so a false toggle
            // round-trips by being left out.
            if (value.isChecked) {
                output.encodeBooleanElement(desc, 1, value.isChecked)
            }
        } else {
            output.encodeBooleanElement(desc, 1, value.isChecked)
        }
        if (!output.shouldEncodeElementDefault(desc, 2)) {
            // An empty map is omitted and decodes back as an empty map, keeping equality after a
            // round trip.
            if (value.params != emptyMap<String, String>()) {
                output.encodeSerializableElement(desc, 2, SimpleFeatureToggle.childSerializers[2] as SerializationStrategy<Map<String, String>>, value.params)
            }
        } else {
            output.encodeSerializableElement(desc, 2, SimpleFeatureToggle.childSerializers[2] as SerializationStrategy<Map<String, String>>, value.params)
        }
        output.endStructure(desc)
    }

    override val descriptor : SerialDescriptor

    init {
        val stubDesc : PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.core.ab.api.features.SimpleFeatureToggle", this, 3)
        // name is the only required element, matching the bit 1 check in the mask constructor.
        stubDesc.addElement("name", false)
        stubDesc.addElement("isChecked", true)
        stubDesc.addElement("params", true)
        descriptor = stubDesc
    }

}
