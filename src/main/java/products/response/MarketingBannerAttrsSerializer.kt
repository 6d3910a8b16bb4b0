/*
 * Maps MarketingBannerAttrs to and from a structure of seven optional keys: app_url, design, id,
 * name, attributes, location and type. Four of them have non-null defaults shared by both
 * directions: an empty string for app_url, design and name, and -1 for id. serialize omits a key
 * whose value equals its default, or is null for the last three, unless defaults are encoded.
 * deserialize records each key it reads in a bitmask and restores the default for any of the first
 * four that was absent. location takes its list serializer from
 * MarketingBannerAttrs.childSerializers, and attributes uses MarketingBannerAttrsSerializer2.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package products.response

import products.response.MarketingBannerAttrsSerializer2
import kotlin.String
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object MarketingBannerAttrsSerializer : GeneratedSerializer<MarketingBannerAttrs> {
    /**
     * All seven elements are marked optional, so any key may be missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.MarketingBannerAttrs", MarketingBannerAttrsSerializer, 7).apply {
        addElement("app_url", true)
        addElement("design", true)
        addElement("id", true)
        addElement("name", true)
        addElement("attributes", true)
        addElement("location", true)
        addElement("type", true)
    }

    override fun serialize(encoder: Encoder, value: MarketingBannerAttrs) {
        val output = encoder.beginStructure(descriptor)
        // serializers is the companion object itself; only location reads its childSerializers
        // array.
        val serializers = MarketingBannerAttrs.Companion
        // A null appUrl is not equal to "", so it is written as an explicit null. On the next
        // decode the seen bit is then set and null is kept rather than replaced by "".
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.appUrl != "") {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.appUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.design != "") {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.design)
        }
        // id is skipped only when it equals -1. For example, 7 writes 7, null writes null, and -1
        // writes nothing.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.id == null || value.id != -1) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.name != "") {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.attributes != null) {
            output.encodeNullableSerializableElement(descriptor, 4, MarketingBannerAttrsSerializer2, value.attributes)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.location != null) {
            output.encodeNullableSerializableElement(descriptor, 5, serializers.childSerializers[5] as KSerializer<List<String>>, value.location)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.type)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MarketingBannerAttrs {
        val input = decoder.beginStructure(descriptor)
        val serializers = MarketingBannerAttrs.childSerializers
        // The result is not used: elements are always read by index
        input.decodeSequentially()
        // Bits 1, 2, 4 and 8 decide the defaults at the end. Bits 0x10 to 0x40 are set but never
        // read, since those three fields fall back to null either way.
        var seen = 0
        var appUrl: String? = null
        var design: String? = null
        var id: Int? = null
        var name: String? = null
        var attributes: Attributes? = null
        var location: List<String>? = null
        var type: String? = null
        var isRunning = true
        while (isRunning) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isRunning = false
                0 -> {
                    appUrl = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, appUrl)
                    seen = seen or 1
                }
                1 -> {
                    design = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, design)
                    seen = seen or 2
                }
                2 -> {
                    id = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, id)
                    seen = seen or 4
                }
                3 -> {
                    name = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, name)
                    seen = seen or 8
                }
                4 -> {
                    attributes = input.decodeNullableSerializableElement(descriptor, 4, MarketingBannerAttrsSerializer2, attributes)
                    seen = seen or 0x10
                }
                5 -> {
                    location = input.decodeNullableSerializableElement(descriptor, 5, serializers[5] as KSerializer<List<String>>, location)
                    seen = seen or 0x20
                }
                6 -> {
                    type = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, type)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // For example, {"id":null,"name":"Promo"} sets bits 4 and 8 and gives appUrl "", design
        // "", id null and name "Promo". Without the id key, id would come back as -1.
        input.endStructure(descriptor)
        // Elements that were not present keep their default values
        return MarketingBannerAttrs(
            if ((seen and 1) != 0) appUrl else "",
            if ((seen and 2) != 0) design else "",
            if ((seen and 4) != 0) id else -1,
            if ((seen and 8) != 0) name else "",
            attributes,
            location,
            type
        )
    }

    /**
     * Entry 5 wraps the list serializer from MarketingBannerAttrs.childSerializers in nullable,
     * matching the nullable decode of location.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            MarketingBannerAttrsSerializer2.nullable,
            (MarketingBannerAttrs.childSerializers[5] as KSerializer<List<String>>).nullable,
            StringSerializer.nullable
        )
}
