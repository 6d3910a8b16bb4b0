package app.screen.events2

/**
 * The basket's clear tap: every line of the basket is removed.
 */
class OnClearBasketClickEvent : ClickEvent("OnClearBasketClick")
