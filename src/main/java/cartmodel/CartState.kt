package cartmodel

/** The cart's rows, in display order. */
data class CartState(val items: List<CartItem>)
