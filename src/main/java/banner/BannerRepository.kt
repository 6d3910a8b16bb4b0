package banner

/**
 * The one-ruble promo banner offered in the basket.
 */
interface BannerRepository {
    /**
     * The active promo: its item, the basket amount it needs and its banner.
     */
    suspend fun fetchBanner(): SockRawData
}
