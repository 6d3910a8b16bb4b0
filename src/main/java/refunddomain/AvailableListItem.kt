package refunddomain

/**
 * A changeable dish: the order item id, the menu item it stands for, and its prices.
 */
data class AvailableListItem(
    val discount: Boolean,
    val fullPrice: Int,
    val itemId: Int,
    val metaItemId: Int,
    val price: Int,
    val silentDiscount: Boolean,
)
