package app.menu.model

/**
 * An item of the menu-items screen and its [itemState] (selected, unavailable or plain).
 */
data class MenuItem(
    val id: String,
    val title: String,
    val itemState: ItemState = ItemState.DEFAULT,
)

enum class ItemState { DEFAULT, SELECTED, UNAVAILABLE }
