package app.basket

/**
 * The one-ruble promo in the basket (the sock banner): loads it, refreshes it and adds its item
 * to the basket. FlowStep is the type the dependency wiring hands it out as.
 */
interface SearchTile : FlowStep {
    /**
     * Hides the banner and adds its item to the basket.
     */
    suspend fun addBannerToBasket()

    /**
     * Drops the cached promo and loads it again.
     */
    suspend fun refreshBanner()

    /**
     * Loads the promo unless it is cached, and decides from the basket whether it shows.
     */
    suspend fun loadBannerData()
}
