package refundlist

import dishes.TitleEntry

/**
 * The header of one group of changeable dishes: the group id and its title.
 */
data class OrderHeader(
    val orderId: Int,
    override val title: String,
) : TitleEntry
