/*
 * Screen event carrying new promo code text under the name OnPromoCodeTextChange.
 */
package app.screen.events

class PromoCodeTextChange(val text: String) : ScreenEventBase("OnPromoCodeTextChange")
