package app.model

/**
 * The lists are untyped, so data-class equality relies on their elements' own equals.
 */
data class Menu(
    val superGroups: List<*>,
    val categories: List<*>,
    val kitchenStatus: KitchenStatus
)
