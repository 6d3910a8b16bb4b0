/*
 * Banner response whose three fields default to null and are read and written by
 * SockResponseSerializer.
 */
package banner

import kotlinx.serialization.Serializable

@Serializable(with = SockResponseSerializer::class)
data class SockResponse(
    val itemId: Int? = null,
    val minBasketAmount: Int? = null,
    val bannerData: BannerData? = null
) {
    companion object
}
