/*
 * Click that closes the promo with the given id, with the name "OnClosePromoClick".
 */
package app.screen.events2

class ClosePromoClickEvent(
    val id: String
) : ClickEvent("OnClosePromoClick")
