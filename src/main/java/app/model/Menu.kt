package app.model

/**
 * Data-class equality relies on the list elements' own equals.
 */
data class Menu(
    val superGroups: List<SizedItem>,
    val categories: List<MenuCategory>,
    val kitchenStatus: KitchenStatus
)
