package app.csat

import app.coroutines4.StoreEvent

/**
 * An event of the CSAT screen (comment typed, rating chosen, submit, close), named for the
 * store's log.
 */
abstract class CsatEvent(name: String) : StoreEvent(name)
