// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import products.response.MarketingBannerAttrs
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object BannersSliderAttrsSerializer: GeneratedSerializer<BannersSliderAttrs> {
    /**
     * The serial name is the name formats report for this type, and it need not match the Kotlin
     * class name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.BannersSliderAttrs", this, 1).apply {
            // The single element sits at index 0, and true marks it optional, so input without
            // "banners" decodes to a null list.
            addElement("banners", true)
        }

    override fun serialize(encoder: Encoder, value: BannersSliderAttrs) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val tmp0 = BannersSliderAttrs.Companion
        val tmp1 = BannersSliderAttrs.childSerializers
        // A null list is skipped unless the format asks for defaults, so with Json and
        // encodeDefaults off a null banners produces no "banners" key.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.banners != null) {
            // Slot 0 of BannersSliderAttrs.childSerializers is read again here, and the unchecked
            // cast only fails once elements are written.
            output.encodeNullableSerializableElement(serialDesc, 0, tmp1[0] as KSerializer<List<MarketingBannerAttrs>>, value.banners)
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): BannersSliderAttrs {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val tmp1 = BannersSliderAttrs.childSerializers
        var tmp3: Int
        var tmp4: List<MarketingBannerAttrs>? = null
        input.decodeSequentially()
        var loop = true
        while (loop) {
            // decodeElementIndex returns -1 when the structure ends, and any index other than 0
            // throws UnknownFieldException.
            tmp3 = input.decodeElementIndex(serialDesc)
            if (tmp3 != -1) when (tmp3) {
                // tmp4 is passed back in, so a repeated "banners" key is decoded with what was
                // read before it.
                0 -> tmp4 = input.decodeNullableSerializableElement(serialDesc, tmp3, tmp1[tmp3] as KSerializer<List<MarketingBannerAttrs>>, tmp4)
                else -> throw UnknownFieldException(tmp3)
            } else loop = false
        }
        input.endStructure(serialDesc)
        // No element is required, so an empty object yields BannersSliderAttrs(null).
        return BannersSliderAttrs(tmp4)
    }

    /**
     * Wrapped in nullable because banners may be null. The cast relies on slot 0 holding a
     * List<MarketingBannerAttrs> serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0 = BannersSliderAttrs.childSerializers
        return arrayOf(
            (tmp0[0] as KSerializer<List<MarketingBannerAttrs>>).nullable
        )
    }
}
