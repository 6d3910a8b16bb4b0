package product

/** How many of a product are in the cart. */
data class CartEntry(val quantity: Int)
