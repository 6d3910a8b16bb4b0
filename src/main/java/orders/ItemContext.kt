package orders

/** Where an order item row is shown. */
enum class ItemContext { BASKET, ACTIVE_ORDER }
