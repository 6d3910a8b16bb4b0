package app.model

data class BannersSlider(
        val listId: String,
        val banners: List<MarketingBanner>) : Labeled {
    /**
     * The Labeled label is the listId, so sliders are identified by it.
     */
    override fun label(): String = listId
}
