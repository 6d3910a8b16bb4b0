/*
 * Bonus block with title, description and button text, plus the user's promo code and promo URL as
 * separate strings.
 */
package app.bonuses3

internal data class InviteChangePromoCodeBlock(val title: String,
                                               val description: String,
                                               val buttonText: String,
                                               val userPromoUrl: String,
                                               val promoCode: String) : BonusItem()
