package app.bonuses3

/**
 * One entry of the bonuses screen structure: the title, the discounts list, the invite and
 * promo code blocks and plain title/description blocks.
 */
internal sealed class BonusItem
