package app.screen.events2

/**
 * The basket's retry tap: the basket is loaded again.
 */
class OnRetryClickEvent : ClickEvent("OnRetryClick")
