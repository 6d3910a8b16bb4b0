package loyalty

/**
 * What paying with bonuses gives in the basket: bonuses spent from the account, or a discount
 * (see [PayWithBonuses.discountAmount]).
 */
enum class BonusType {
    BONUSES,
    DISCOUNTS,
}
