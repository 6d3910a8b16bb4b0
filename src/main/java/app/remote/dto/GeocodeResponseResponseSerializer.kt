// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps CatalogWrapper to one element, "GeoObjectCollection", and hands its content to
 * GeoObjectCollectionSerializer in both directions. This is the middle level of the geocode
 * nesting: GeocodeResponseSerializer wraps it, and it contains the level holding the
 * "featureMember" list.
 */
object GeocodeResponseResponseSerializer : GeneratedSerializer<CatalogWrapper> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse.Response",
        this,
        1
    ).apply {
        // The element name is the key a named format such as JSON matches, so it has to stay
        // exactly as written for input to map to index 0.
        addElement("GeoObjectCollection", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: CatalogWrapper
    ) {
        val composite = encoder.beginStructure(descriptor)
        // catalog is written at index 0 even when it is null, as an explicit null value.
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            GeoObjectCollectionSerializer,
            value.catalog
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CatalogWrapper {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // catalog stays null when the input has no "GeoObjectCollection" element; the mask then
        // stays 0, and both values go to CatalogWrapper.
        var catalog: ItemList? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Index 0 sets bit 1, so bitMask0 can only end as 0 or 1.
                    bitMask0 = bitMask0 or 1
                    catalog = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        GeoObjectCollectionSerializer,
                        catalog
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The mask goes first and the decoded catalog second.
        return CatalogWrapper(
            bitMask0,
            catalog
        )
    }

    /**
     * The serializer used at index 0 here must stay the same one passed to
     * encodeNullableSerializableElement and decodeNullableSerializableElement above.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            GeoObjectCollectionSerializer.nullable,
        )
    }
}
