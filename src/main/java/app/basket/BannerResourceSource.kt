package app.basket

/**
 * Source of the basket's delivery banner; BannerResourceHolder keeps the latest one.
 */
interface BannerResourceSource
