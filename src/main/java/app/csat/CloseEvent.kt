package app.csat

/**
 * The user closes the CSAT screen; an unsent rating is sent first, then the screen is dismissed.
 */
internal object CloseEvent : CsatEvent("Close")
