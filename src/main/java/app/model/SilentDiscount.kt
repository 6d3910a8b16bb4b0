package app.model

/**
 * A silent discount is not shown as an offer: the full price shown is the price itself, so no old
 * price is crossed out. Null when the item has no silent discount.
 */
fun MenuItem2.silentDiscountPrice(): Int? = if (button.silentDiscount) button.price else null
