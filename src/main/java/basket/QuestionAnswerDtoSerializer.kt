// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object QuestionAnswerDtoSerializer : GeneratedSerializer<QuestionAnswerDto> {
    /**
     * Four optional elements in the order description, image, table, title; these indices 0 to 3
     * must match every encode and decode call and childSerializers.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.veldarex.feature.basket.impl.data.models.QuestionAnswerDto", this, 4).apply {
        addElement("description", true)
        addElement("image", true)
        addElement("table", true)
        addElement("title", true)
    }

    public override fun serialize(encoder: Encoder, `value`: QuestionAnswerDto) {
        val output_ = encoder.beginStructure(descriptor)
        // Each field is written only when non-null or when the format encodes defaults, e.g. a
        // QuestionAnswerDto with only title set yields just the title key under default Json
        // settings.
        if (output_.shouldEncodeElementDefault(descriptor, 0) || value.description != null) {
            output_.encodeNullableSerializableElement(descriptor, 0, StringSerializer,
                    value.description)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 1) || value.image != null) {
            output_.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.image)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 2) || value.table != null) {
            // The nested table goes through QuestionTableDtoSerializer as element 2; a null table
            // is left out under the same rule.
            output_.encodeNullableSerializableElement(descriptor, 2, QuestionTableDtoSerializer,
                    value.table)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 3) || value.title != null) {
            output_.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.title)
        }
        output_.endStructure(descriptor)
    }

    public fun onAttach() {
    }

    public override fun deserialize(decoder: Decoder): QuestionAnswerDto {
        // beginStructure must come before any element read, and endStructure after the loop, to
        // open and close the object in the format.
        val input_ = decoder.beginStructure(descriptor)
        input_.decodeSequentially()
        var description: String? = null
        var image: String? = null
        var table: QuestionTableDto? = null
        var title: String? = null
        loop@ while (true) {
            // Keys may arrive in any order; each index updates one local, -1 ends the loop, and
            // any other index throws UnknownFieldException.
            when (val index_ = input_.decodeElementIndex(descriptor)) {
                0 -> description = input_.decodeNullableSerializableElement(descriptor, 0,
                        StringSerializer, description)
                1 -> image = input_.decodeNullableSerializableElement(descriptor, 1,
                        StringSerializer, image)
                // The earlier table is passed as the previous value, so a repeated table key is
                // decoded with it available.
                2 -> table = input_.decodeNullableSerializableElement(descriptor, 2,
                        QuestionTableDtoSerializer, table)
                3 -> title = input_.decodeNullableSerializableElement(descriptor, 3,
                        StringSerializer, title)
                -1 -> break@loop
                else -> throw UnknownFieldException(index_)
            }
        }
        input_.endStructure(descriptor)
        // Keys never seen stay null, matching the constructor defaults.
        return QuestionAnswerDto(description, image, table, title)
    }

    /**
     * All four serializers are nullable to match the nullable properties, and their order matches
     * the descriptor.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable,
            StringSerializer.nullable, QuestionTableDtoSerializer.nullable,
            StringSerializer.nullable)
}
