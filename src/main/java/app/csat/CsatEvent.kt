package app.csat

import app.coroutines4.StoreEvent

/**
 * An event of the CSAT screen (comment typed, rating chosen, submit, close), named for the
 * store's log.
 */
abstract class CsatEvent(name: String) : StoreEvent(name)

/** The send button: saves the rating and comment when they may be submitted. */
object SubmitEvent : CsatEvent("Submit")

/** The screen is closed: a chosen but unsent rating is saved, then the question is closed. */
object CloseEvent : CsatEvent("Close")
