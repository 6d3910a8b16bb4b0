package cartmodel

/** A one-off message of the cart screen, shown once as a snackbar. */
data class CartNotice(val message: String)
