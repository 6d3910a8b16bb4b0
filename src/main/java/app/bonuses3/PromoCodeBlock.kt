/*
 * Bonus block of title, description and button text, with no promo code or URL.
 */
package app.bonuses3

internal data class PromoCodeBlock(val title: String,
                                   val description: String,
                                   val buttonText: String) : BonusItem()
