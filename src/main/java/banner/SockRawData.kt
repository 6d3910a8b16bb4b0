/*
 * Holds a nullable item string, minimum basket amount and banner data.
 */
package banner

data class SockRawData(
    val item: String?,
    val minBasketAmount: Int?,
    val bannerData: BannerData?
)
