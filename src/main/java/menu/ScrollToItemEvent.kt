package menu

/**
 * The menu list scrolls to the item at [position].
 */
class ScrollToItemEvent(
    @JvmField
    val position: Int,
) : MenuScreenEvent("ScrollToItem")
