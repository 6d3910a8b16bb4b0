package cartmodel

/** One cart row: a dish, its chosen option and how many of it are in the cart. */
data class CartItem(val id: String, val title: String, val option: String?, val count: Int)
