package app.model

data class BannersSlider(
        val listId: String,
        val banners: List<Any>) : Listed{
    /**
     * The Listed label is the listId, so sliders are identified by it.
     */
    override val label: String get() = listId
}
