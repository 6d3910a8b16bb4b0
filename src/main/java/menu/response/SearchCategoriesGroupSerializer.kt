/*
 * Converts SearchCategoriesGroup to and from any kotlinx.serialization format through element
 * calls against a four-element descriptor. Both directions use fixed indexes 0 to 3 for image,
 * source, title and badges, matching the addElement order, and take the badge list serializer from
 * the group's companion childSerializers array. Deserializing loops over the element indexes the
 * decoder reports and records each field it sees in a bit mask. It builds the group only once
 * image, source and title have all appeared; badges may be absent and then stays null.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The plugin-support serializers and descriptor are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SearchCategoriesGroupSerializer : GeneratedSerializer<SearchCategoriesGroup> {
    /**
     * The boolean on each addElement marks the element optional; only badges is, so the three
     * strings must be present as keys even though their values may be null.
     */
    override val descriptor: SerialDescriptor
     = PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.SearchCategoriesResponse.Group", SearchCategoriesGroupSerializer, 4).apply {
        addElement("image", false)
        addElement("source", false)
        addElement("title", false)
        addElement("badges", true)
    }

    public override fun serialize(encoder: Encoder, value: SearchCategoriesGroup) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.image)
        output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.source)
        output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.title)
        // A null badges list is omitted unless output.shouldEncodeElementDefault(desc, 3) holds.
        // The other three fields are written even when null.
        if (output.shouldEncodeElementDefault(desc, 3) || value.badges != null) {
            output.encodeNullableSerializableElement(desc, 3, SearchCategoriesGroup.childSerializers[3] as KSerializer<List<SearchCategoryBadgeDto>>, value.badges)
        }
        output.endStructure(desc)
    }


    override fun deserialize(decoder: Decoder): SearchCategoriesGroup {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val cached: Array<KSerializer<*>?> = SearchCategoriesGroup.childSerializers
        input.decodeSequentially()
        var inputImage: String? = null
        var inputSource: String? = null
        var inputTitle: String? = null
        var inputBadges: List<SearchCategoryBadgeDto>? = null
        // Bit mask of fields seen: 1 image, 2 source, 4 title, 8 badges; for example input with
        // image and title only gives 1 or 4 = 5.
        var seen = 0

        var stateCheck = true
        while (stateCheck) {
            // Elements arrive in whatever order the input holds; the loop ends only on
            // DECODE_DONE, and any index outside 0 to 3 raises UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> stateCheck = false
                0 -> {
                    inputImage = input.decodeNullableSerializableElement(desc, 0, StringSerializer, inputImage)
                    seen = seen or 1
                }
                1 -> {
                    inputSource = input.decodeNullableSerializableElement(desc, 1, StringSerializer, inputSource)
                    seen = seen or 2
                }
                2 -> {
                    inputTitle = input.decodeNullableSerializableElement(desc, 2, StringSerializer, inputTitle)
                    seen = seen or 4
                }
                3 -> {
                    inputBadges = input.decodeNullableSerializableElement(desc, 3, cached[3]!!, inputBadges) as List<SearchCategoryBadgeDto>?
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)

        // image, source and title are required; fail if any of them never appeared
        if ((seen and 7) != 7) {
            // With seen = 5, 5 and 7 is 5, not 7, so this throws a MissingFieldException naming
            // the source key.
            throwMissingFieldException(seen, 7, desc)
            throw NullPointerException()
        }

        return SearchCategoriesGroup(inputImage, inputSource, inputTitle, inputBadges)
    }



    /**
     * Returns a nullable serializer per element in index order; the descriptor draws its element
     * descriptors from this, so entries must stay aligned with the addElement calls.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val cached: Array<KSerializer<*>?> = SearchCategoriesGroup.childSerializers
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, (cached[3] as KSerializer<List<SearchCategoryBadgeDto>>).nullable)
    }
}
