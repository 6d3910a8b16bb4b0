package app.tracking

/**
 * Reports a line button click: the button's title, the element type ("line_button"), the row
 * index and the link it opens (DeferredAction kind 10).
 */
fun interface LineButtonTracker {
    operator fun invoke(title: String, type: String, index: Int, link: String)
}
