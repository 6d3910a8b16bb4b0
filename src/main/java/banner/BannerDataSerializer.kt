package banner

import kotlinx.serialization.KSerializer

/**
 * The serializer that SockResponse's banner_data element uses: BannerData's own generated one.
 */
object BannerDataSerializer : KSerializer<BannerData> by BannerData.serializer()
