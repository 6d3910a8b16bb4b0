/*
 * Acts as a callback that takes a product id and title. On each call it asks the presenter to
 * navigate to "menu" with that id and title, with null as the first argument and 0 as the third;
 * both type branches make that same call.
 */
package app.catalog

import os.SwipeType
import qh.Presenter

class MenuClickHandler(
    private val presenter: Presenter,
    private val type: Int
) : (Int, String) -> Unit {
    override fun invoke(productId: Int, title: String) {
        when (type) {
            0 -> {
                val swipeType = SwipeType.HORIZONTAL_SWIPE
                presenter.navigate(null, "menu", 0, productId, title)
            }
            else -> {
                val swipeType = SwipeType.HORIZONTAL_SWIPE
                presenter.navigate(null, "menu", 0, productId, title)
            }
        }
    }
}
