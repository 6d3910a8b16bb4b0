package app.screen.events2

/**
 * The basket's company discount tap: the discount is switched on or off.
 */
class OnCompanyDiscountClickEvent : ClickEvent("OnCompanyDiscountClick")
