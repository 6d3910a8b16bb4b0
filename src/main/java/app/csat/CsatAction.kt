package app.csat

import app.coroutines4.StoreEvent

/**
 * A one-shot action the CSAT screen's view model sends to the screen.
 */
abstract class CsatAction(name: String) : StoreEvent(name)

/** The CSAT screen closes: nothing to ask, or the answer is given or dismissed. */
object DismissEvent : CsatAction("Dismiss")
