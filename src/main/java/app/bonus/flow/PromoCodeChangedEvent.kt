/*
 * Event carrying edited promo code text, printed as OnPromoCodeChanged(promoCode=...).
 */
package app.bonus.flow

data class PromoCodeChangedEvent(val promoCode: String) : BonusEvent("OnPromoCodeChanged") {
    override fun toString(): String = "OnPromoCodeChanged(promoCode=$promoCode)"
}
