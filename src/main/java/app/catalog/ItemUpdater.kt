package app.catalog

class ItemUpdater(private val item: LoadState, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val it = p1 as ScreenState
                it.copy(isNewBadges = item is Loaded && item.data != null) }
            else -> { val it = p1 as DetailOrderScreenState
    // This kind requires a Loaded state; any other LoadState fails the cast.
    it.copy(feedbackState = it.feedbackState.copy(item = (item as Loaded).data)) }
        }
    }
}
