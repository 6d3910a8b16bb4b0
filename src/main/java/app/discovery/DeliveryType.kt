package app.discovery

/**
 * Kind of benefit shown in the discount widget's second column: bonuses or discounts.
 */
enum class DeliveryType {
    BONUSES,
    DISCOUNTS,
}
