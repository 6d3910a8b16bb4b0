package feedback.ui.model

/**
 * visibleItemIndex may be null whether or not the end is reached.
 */
data class ScrollParams(
    val isScrolledToTheEnd: Boolean,
    val visibleItemIndex: Int?
) {
    /** A selected page: its index is the visible one; the last page is the end. */
    constructor(page: Int, isLastPage: Boolean) : this(isLastPage, page)
}
