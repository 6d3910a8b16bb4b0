/*
 * Holds marketing banner attributes. Every property is nullable and has a default, so any of them
 * may be absent from input, and MarketingBannerAttrsSerializer handles the conversion. The
 * companion array follows property order and supplies a string list serializer only at index 5,
 * for location.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = MarketingBannerAttrsSerializer::class)
data class MarketingBannerAttrs(
    val appUrl: String? = "",
    val design: String? = "",
    val id: Int? = -1,
    val name: String? = "",
    val attributes: Attributes? = null,
    val location: List<String>? = null,
    val type: String? = null
) {

    companion object {

        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, ArrayListSerializer(
                StringSerializer
            ), null
        )
    }
}
