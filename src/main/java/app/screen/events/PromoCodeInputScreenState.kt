/*
 * Pairs the entered promo code text with an optional applied bonus count.
 */
package app.screen.events

data class PromoCodeInputScreenState (
        val promoCodeText: String,
        val appliedBonuses: Int?
)
