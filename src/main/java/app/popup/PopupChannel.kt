package app.popup

import feedback.ui.model.ScrollParams

/**
 * Shared flow operators of the screens' scroll handling. [TRANSFORM]: two scroll positions are the
 * same when both the scrolled-to-the-end flag and the visible index agree; other fields don't count.
 */
object PopupChannel {
    val TRANSFORM: (ScrollParams, ScrollParams) -> Boolean = { old, new ->
        old.isScrolledToTheEnd == new.isScrolledToTheEnd && old.visibleItemIndex == new.visibleItemIndex
    }
}
