package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class BannersSliderAttrs(val banners: List<MarketingBannerAttrs>? = null) {

    companion object {
        /**
         * There is one slot per property; banners is a list whose items are handled by
         * MarketingBannerAttrs.serializer().
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(ListSerializer<MarketingBannerAttrs>(MarketingBannerAttrs.serializer()))
    }
}
