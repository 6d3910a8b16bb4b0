/*
 * Converts ProfileDto to and from a 16-element structure through the kotlinx.serialization encoder
 * and decoder interfaces. The descriptor is built once in cachedDescriptor and fixes each
 * element's key and index. serialize, deserialize and childSerializers all address elements by
 * those same indexes 0 to 15, so position k pairs the k-th registered key with the k-th ProfileDto
 * property: index 0 is "discount" and carries active. Encoding writes each non-null property, and
 * a null one only when the format asks for defaults. Decoding reads keys in whatever order the
 * input gives, records the indexes seen in a bit mask, and passes that mask with the values to the
 * ProfileDto constructor.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A singleton, so every caller shares one descriptor; as a GeneratedSerializer it also exposes
 * childSerializers for the element serializers.
 */
public object GroupItemDtoSerializer :
        GeneratedSerializer<ProfileDto> {

    /**
     * Built once when the object initializes. The count 16 must match the number of addElement
     * calls and the indexes used in serialize and deserialize. The descriptor takes its element
     * descriptors from this object's childSerializers, so the order there must follow the
     * addElement order.
     */
    private val cachedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.GroupItemDto", this, 16).apply {
        // The second argument true marks the element optional. A missing key then leaves the
        // matching local null in deserialize instead of raising a missing-field error, and every
        // element here is registered that way.
        this.addElement("discount", true)
        this.addElement("price", true)
        this.addElement("full_price", true)
        this.addElement("item_id", true)
        this.addElement("meta_item_id", true)
        this.addElement("silent_discount", true)
        this.addElement("disable", true)
        this.addElement("disable_text", true)
        this.addElement("layout_type", true)
        this.addElement("group_id", true)
        this.addElement("group_type", true)
        this.addElement("source_product", true)
        this.addElement("bonuses_accumulate", true)
        this.addElement("bonuses_badge_image", true)
        this.addElement("button", true)
        this.addElement("is_custom_combo", true)
    }


    /**
     * Returns the most fitting [SerialDescriptor] for the [Decoder] or
     * [Encoder]'s current structure being processed.
     */
    override val descriptor: SerialDescriptor
        get() {
            return cachedDescriptor
        }


    /**
     * Serialize the given [value] into the given [encoder].
     */
    override fun serialize(encoder: Encoder, value: ProfileDto) {
        val descriptor: SerialDescriptor = this.descriptor
        // Opens the structure that the endStructure call at the end closes; every element write in
        // between goes through output, not encoder.
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when its property is non-null or when shouldEncodeElementDefault
        // says to write defaults. With a format that returns false there, a null property is left
        // out entirely rather than written as null. Example: active = null and year = 7 writes
        // only index 1, under the key "price".
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.active != null) {
            output.encodeNullableSerializableElement<Boolean>(descriptor = descriptor, index = 0, serializer = BooleanSerializer, value = value.active)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.year != null) {
            output.encodeNullableSerializableElement<Int>(descriptor = descriptor, index = 1, serializer = IntSerializer, value = value.year)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.month != null) {
            output.encodeNullableSerializableElement<Int>(descriptor = descriptor, index = 2, serializer = IntSerializer, value = value.month)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.day != null) {
            output.encodeNullableSerializableElement<Int>(descriptor = descriptor, index = 3, serializer = IntSerializer, value = value.day)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.limit != null) {
            output.encodeNullableSerializableElement<Int>(descriptor = descriptor, index = 4, serializer = IntSerializer, value = value.limit)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.isPremium != null) {
            output.encodeNullableSerializableElement<Boolean>(descriptor = descriptor, index = 5, serializer = BooleanSerializer, value = value.isPremium)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.isBlocked != null) {
            output.encodeNullableSerializableElement<Boolean>(descriptor = descriptor, index = 6, serializer = BooleanSerializer, value = value.isBlocked)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.firstName != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 7, serializer = StringSerializer, value = value.firstName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.lastName != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 8, serializer = StringSerializer, value = value.lastName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.age != null) {
            output.encodeNullableSerializableElement<Int>(descriptor = descriptor, index = 9, serializer = IntSerializer, value = value.age)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.avatarUrl != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 10, serializer = StringSerializer, value = value.avatarUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.website != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 11, serializer = StringSerializer, value = value.website)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.rank != null) {
            output.encodeNullableSerializableElement<Int>(descriptor = descriptor, index = 12, serializer = IntSerializer, value = value.rank)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.bio != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 13, serializer = StringSerializer, value = value.bio)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.extra != null) {
            // Index 14 uses ButtonSerializer for the Button2 value in extra; the nullable encode
            // call writes null itself when extra is null, so ButtonSerializer only ever sees a
            // value.
            output.encodeNullableSerializableElement<Button2>(descriptor = descriptor, index = 14, serializer = ButtonSerializer, value = value.extra)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.isTest != null) {
            output.encodeNullableSerializableElement<Boolean>(descriptor = descriptor, index = 15, serializer = BooleanSerializer, value = value.isTest)
        }
        // Closes the structure opened above and must follow the last element write.
        output.endStructure(descriptor)
    }

    /**
     * Deserialize the instance using the given [decoder].
     */
    override fun deserialize(decoder: Decoder): ProfileDto {
        val descriptor: SerialDescriptor = this.descriptor
        // Opened before the loop; every decode call below reads from input until endStructure.
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Bit k is set once element k has been read, so bit 0 (value 1) is active and bit 15
        // (value 32768) is isTest. A payload holding only "price" and "button" ends with mask 2 or
        // 16384 = 16386.
        var bitMask: Int = 0
        // The locals hold decoded values by element index until the constructor call, and each one
        // is handed back as previousValue on its next decode.
        var `local$active`: Boolean? = null
        var `local$year`: Int? = null
        var `local$month`: Int? = null
        var `local$day`: Int? = null
        var `local$limit`: Int? = null
        var `local$isPremium`: Boolean? = null
        var `local$isBlocked`: Boolean? = null
        var `local$firstName`: String? = null
        var `local$lastName`: String? = null
        var `local$age`: Int? = null
        var `local$avatarUrl`: String? = null
        var `local$website`: String? = null
        var `local$rank`: Int? = null
        var `local$bio`: String? = null
        var `local$extra`: Button2? = null
        var `local$isTest`: Boolean? = null
        // The same object as descriptor, held with its concrete type for the decode calls.
        val serialClassDescImpl: PluginGeneratedSerialDescriptor = cachedDescriptor
        // The answer is not used; elements are always read by index.
        input.decodeSequentially()
        var complete: Boolean = false
        // Each pass reads one element in the order the input presents the keys, not in index
        // order, until decodeElementIndex returns -1 at the end of the structure.
        while (complete != true) {
            index = input.decodeElementIndex(serialClassDescImpl)
            when (index) {
                -1 -> complete = true
                0 -> {
                    // If a key appears twice, the later read overwrites the local; the bit is
                    // already set, so the mask does not change.
                    `local$active` = input.decodeNullableSerializableElement<Boolean>(descriptor = serialClassDescImpl, index = 0, deserializer = BooleanSerializer, previousValue = `local$active`)
                    bitMask = bitMask or 1
                }
                1 -> {
                    `local$year` = input.decodeNullableSerializableElement<Int>(descriptor = serialClassDescImpl, index = 1, deserializer = IntSerializer, previousValue = `local$year`)
                    bitMask = bitMask or 2
                }
                2 -> {
                    `local$month` = input.decodeNullableSerializableElement<Int>(descriptor = serialClassDescImpl, index = 2, deserializer = IntSerializer, previousValue = `local$month`)
                    bitMask = bitMask or 4
                }
                3 -> {
                    `local$day` = input.decodeNullableSerializableElement<Int>(descriptor = serialClassDescImpl, index = 3, deserializer = IntSerializer, previousValue = `local$day`)
                    bitMask = bitMask or 8
                }
                4 -> {
                    `local$limit` = input.decodeNullableSerializableElement<Int>(descriptor = serialClassDescImpl, index = 4, deserializer = IntSerializer, previousValue = `local$limit`)
                    bitMask = bitMask or 16
                }
                5 -> {
                    `local$isPremium` = input.decodeNullableSerializableElement<Boolean>(descriptor = serialClassDescImpl, index = 5, deserializer = BooleanSerializer, previousValue = `local$isPremium`)
                    bitMask = bitMask or 32
                }
                6 -> {
                    `local$isBlocked` = input.decodeNullableSerializableElement<Boolean>(descriptor = serialClassDescImpl, index = 6, deserializer = BooleanSerializer, previousValue = `local$isBlocked`)
                    bitMask = bitMask or 64
                }
                7 -> {
                    `local$firstName` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 7, deserializer = StringSerializer, previousValue = `local$firstName`)
                    bitMask = bitMask or 128
                }
                8 -> {
                    `local$lastName` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 8, deserializer = StringSerializer, previousValue = `local$lastName`)
                    bitMask = bitMask or 256
                }
                9 -> {
                    `local$age` = input.decodeNullableSerializableElement<Int>(descriptor = serialClassDescImpl, index = 9, deserializer = IntSerializer, previousValue = `local$age`)
                    bitMask = bitMask or 512
                }
                10 -> {
                    `local$avatarUrl` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 10, deserializer = StringSerializer, previousValue = `local$avatarUrl`)
                    bitMask = bitMask or 1024
                }
                11 -> {
                    `local$website` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 11, deserializer = StringSerializer, previousValue = `local$website`)
                    bitMask = bitMask or 2048
                }
                12 -> {
                    `local$rank` = input.decodeNullableSerializableElement<Int>(descriptor = serialClassDescImpl, index = 12, deserializer = IntSerializer, previousValue = `local$rank`)
                    bitMask = bitMask or 4096
                }
                13 -> {
                    `local$bio` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 13, deserializer = StringSerializer, previousValue = `local$bio`)
                    bitMask = bitMask or 8192
                }
                14 -> {
                    `local$extra` = input.decodeNullableSerializableElement<Button2>(descriptor = serialClassDescImpl, index = 14, deserializer = ButtonSerializer, previousValue = `local$extra`)
                    bitMask = bitMask or 16384
                }
                15 -> {
                    `local$isTest` = input.decodeNullableSerializableElement<Boolean>(descriptor = serialClassDescImpl, index = 15, deserializer = BooleanSerializer, previousValue = `local$isTest`)
                    // 32768 is 1 shl 15, the highest bit used; any index outside -1..15 reaches
                    // the else branch and throws UnknownFieldException.
                    bitMask = bitMask or 32768
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after the loop ends normally; an exception inside the loop propagates
        // without this call.
        input.endStructure(descriptor = serialClassDescImpl)
        // The mask goes first, then the arguments in declaration order; a key that never appeared
        // reaches the constructor as null with its bit clear.
        return ProfileDto(bitMask, `local$active`, `local$year`, `local$month`, `local$day`, `local$limit`, `local$isPremium`, `local$isBlocked`, `local$firstName`, `local$lastName`, `local$age`, `local$avatarUrl`, `local$website`, `local$rank`, `local$bio`, `local$extra`, `local$isTest`);
    }

    /**
     * Element serializers in index order, each made nullable to match the Boolean?, Int?, String?
     * and Button2? locals. The descriptor builds its element descriptors from this array, so
     * reordering it without reordering addElement would give elements the wrong kinds.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(BooleanSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, ButtonSerializer.nullable, BooleanSerializer.nullable)
    }
}
