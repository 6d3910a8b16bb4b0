package app.order.state

import app.coroutines4.StoreEvent

/** Base of the user events of the bottom order container; name is the log name. */
abstract class OrderButtonEvent(name: String) : StoreEvent(name)
