package refunddomain

/**
 * The change request of an order: the balance available and the dishes offered in exchange.
 */
data class ChangeList(
    val balance: Int,
    val items: List<ChangeResponseItem>,
)
