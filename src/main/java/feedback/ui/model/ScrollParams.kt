package feedback.ui.model

/**
 * visibleItemIndex may be null whether or not the end is reached.
 */
data class ScrollParams(
    val isScrolledToTheEnd: Boolean,
    val visibleItemIndex: Int?
)
