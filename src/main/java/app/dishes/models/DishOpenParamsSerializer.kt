// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dishes.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps DishOpenParams to elements 0–6. The descriptor, both methods and childSerializers must
 * agree on these indices.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DishOpenParamsSerializer : GeneratedSerializer<DishOpenParams> {
    /**
     * Only root is required. The other six are optional, so input may omit them and decoding then
     * keeps their defaults.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.dishes.impl.ui.models.DishOpenParams") {
            element("root", String.serializer().descriptor)
            element("dishId", String.serializer().nullable.descriptor, isOptional = true)
            element("categoryId", String.serializer().nullable.descriptor, isOptional = true)
            element("titleSuperGroup", String.serializer().nullable.descriptor, isOptional = true)
            element("showRecommendations", Boolean.serializer().descriptor, isOptional = true)
            element("sourceProduct", String.serializer().nullable.descriptor, isOptional = true)
            element("viewMode", Boolean.serializer().descriptor, isOptional = true)
        }

    /**
     * Root is always written. Each optional field is written only when it differs from its default
     * or the format asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: DishOpenParams) {
        return encoder.run {
            val desc = descriptor
            val output = beginStructure(desc)
            output.encodeStringElement(desc, 0, value.root)
            // A null dishId is left out unless defaults are requested; the same holds for the
            // other nullable strings.
            if (output.shouldEncodeElementDefault(desc, 1) || value.dishId != null) output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.dishId)
            if (output.shouldEncodeElementDefault(desc, 2) || value.categoryId != null) output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.categoryId)
            if (output.shouldEncodeElementDefault(desc, 3) || value.titleSuperGroup != null) output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.titleSuperGroup)
            // showRecommendations defaults to true, so it is written only when false.
            if (output.shouldEncodeElementDefault(desc, 4) || !value.showRecommendations) output.encodeBooleanElement(desc, 4, value.showRecommendations)
            if (output.shouldEncodeElementDefault(desc, 5) || value.sourceProduct != null) output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.sourceProduct)
            // viewMode defaults to false, so it is written only when true.
            if (output.shouldEncodeElementDefault(desc, 6) || value.viewMode) output.encodeBooleanElement(desc, 6, value.viewMode)
            output.endStructure(desc)
        }
    }

    override fun deserialize(decoder: Decoder): DishOpenParams {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var create = true
        var i = 0
        // Bitmask of elements read, with bit n for index n; e.g. root plus viewMode gives 1 or
        // 0x40 = 0x41.
        var seen = 0
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var bool1 = false
        // Receives root; if root is absent, the check after the loop throws before this value is
        // used.
        var empty = ""
        // Fields missing from the input keep their defaults; showRecommendations defaults to true
        var bool2 = true
        while (create) {
            // Returns -1 at the end of the structure; any index outside 0–6 falls to the else
            // branch and throws.
            i = input.decodeElementIndex(desc)
            when (i) {
                -1 -> create = false
                0 -> {
                    empty = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The current value is passed as the previous one, so a repeated key is
                    // decoded again over it.
                    local1 = input.decodeNullableSerializableElement(desc, 1, String.serializer(), local1) as String?
                    seen = seen or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(desc, 2, String.serializer(), local2) as String?
                    seen = seen or 4
                }
                3 -> {
                    local3 =
                        input.decodeNullableSerializableElement(desc, 3, String.serializer(), local3) as String?
                    seen = seen or 8
                }
                4 -> {
                    // This is showRecommendations.
                    bool2 = input.decodeBooleanElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    local4 =
                        input.decodeNullableSerializableElement(desc, 5, String.serializer(), local4) as String?
                    seen = seen or 0x20
                }
                6 -> {
                    bool1 = input.decodeBooleanElement(desc, 6)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)
        // Only "root" is required
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, desc)
        }
        // Argument order follows the element indices: root, dishId, categoryId, titleSuperGroup,
        // showRecommendations, sourceProduct, viewMode.
        return DishOpenParams(empty, local1, local2, local3, bool2, local4, bool1)
    }

    /**
     * Serializers listed in element order; the two booleans are not nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer(), String.serializer().nullable, Boolean.serializer())
}
