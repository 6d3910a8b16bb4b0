package cartstate

import cartmodel.CartStatus
import cartmodel.InfoCardData

/** The cart screen: its status [header] and its [content]. */
data class CartScreenState(
    val header: CartHeader = CartHeader(),
    val content: CartContent = CartContent(),
)

/**
 * The status header: the basket's [status] and its dish [count]; [visible] is false while the
 * header leaves (the status stays until it has gone).
 */
data class CartHeader(
    val status: CartStatus? = null,
    val count: Int? = null,
    val visible: Boolean = false,
)

/**
 * The cart's body: its [dishes] (null for an empty basket), the [infoCard] and the basket's
 * [message].
 */
data class CartContent(
    val hasDishes: Boolean = false,
    val dishes: CartDishes? = null,
    val infoCard: InfoCardData? = null,
    val message: String? = null,
)
