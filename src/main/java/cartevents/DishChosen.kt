package cartevents

import menu.MenuSection

/** A dish chosen in a menu section, with its option, to be put into the cart. */
data class DishChosen(val section: MenuSection, val dishId: String, val option: String?, val options: List<*>)
